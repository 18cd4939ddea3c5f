/*
 * Builds the dependency graph for the main activity, the two base main fragments and the push
 * service. A Builder collects an app module, a main module and a required CommonMainDependencies,
 * then creates a private component. That component wraps each dependency getter in a small
 * Provider and chains those wrappers with module factories into data-source, view-model, screen
 * and navigation providers. The component then sets these values on the injected objects. Every
 * provider is wired once in the constructor. Only dataSource, screen and navigationDispatcher are
 * memoized for the whole component with DoubleCheck.provider; the Lazy wrappers handed out at
 * injection cache only their own first result.
 */
package com.valvorix.common.common_main.di.common_main_module;

import android.content.Context;

import com.valvorix.common.common_bl.ads.domain.AdsConfigInteractor;
import com.valvorix.common.common_bl.ads.domain.AdsInteractor;
import com.valvorix.common.common_bl.ads.domain.AdsSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.SettingsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsRepository;
import com.valvorix.common.common_main.di.application_modules.CommonAnalyticsModule_ProvideAnalyticsTrackerFactory;
import com.valvorix.common.common_main.di.application_modules.CommonAppModule;
import com.valvorix.common.common_main.di.application_modules.CommonDataModule_ProvideDataSourceFactory;
import com.valvorix.common.common_main.di.application_modules.CommonNetworkModule_ProvideNetworkApiFactory;
import com.valvorix.common.common_main.presentation.BaseClubMainFragment;
import com.valvorix.common.common_main.presentation.BaseFlagmanMainFragment;
import com.valvorix.common.common_main.presentation.ClubMainFragmentMembersInjector;
import com.valvorix.common.common_main.presentation.FlagmanMainFragmentMembersInjector;
import com.valvorix.common.common_main.presentation.ResourcePresenter;
import com.valvorix.common.common_main.presentation.control.AppTypeControl;
import com.valvorix.common.common_main.presentation.screen.MainActivity;
import com.valvorix.common.common_main.presentation.screen.MainActivityMembersInjector;
import com.valvorix.common.common_main.presentation.screen.view_model.MainViewModelFactory;
import com.valvorix.common.common_main.presentation.view_model.FragmentViewModelFactory;
import com.valvorix.common.common_main.push.FCMService;
import com.valvorix.common.common_main.push.FcmServiceMembersInjector;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationManager;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.di.UtilsComponentApi;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_impl.di.CommonAnalyticsComponent;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_network.di.NetworkComponentApi;
import com.valvorix.core.core_network.interceptor.NetworkInterceptor;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponent;
import com.valvorix.common.common_bl.settings.domain.SettingsProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Holds no state of its own; builder() is the way in, and callers see the component only as a
 * CommonMainInjector.
 */
public abstract class CommonMainComponent {

    /**
     * Returns a new Builder on every call; commonMainDependencies must be set on it before
     * build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Wires the providers from CommonMainDependencies into the main screens and the push service.
    private static final class CommonMainComponentImpl extends CommonMainInjector {

        private final CommonMainComponentImpl self;

        /**
         * The fields from adsDiProvider through settingsDiProvider hold wrappers that call one
         * CommonMainDependencies getter on every get(), with no caching, and throw
         * NullPointerException if that getter returns null.
         */
        private javax.inject.Provider adsDiProvider;

        private javax.inject.Provider analyticsDiProvider;

        private javax.inject.Provider navigationApiProvider;

        private javax.inject.Provider coroutinesProvider;

        private javax.inject.Provider appTypeHolderProvider;

        private javax.inject.Provider contextProvider;

        private javax.inject.Provider authInteractorProvider;

        private javax.inject.Provider authNotificationProvider;

        private javax.inject.Provider commonUtilsDiProvider;

        private javax.inject.Provider subscriptionInteractorProvider;

        private javax.inject.Provider eventMediatorProvider;

        private javax.inject.Provider adsDomainProvider;

        private javax.inject.Provider adsFeatureProvider;

        private javax.inject.Provider settingsInteractorProvider;

        private javax.inject.Provider subscriptionsDomainProvider;

        private javax.inject.Provider networkInterceptorProvider;

        private javax.inject.Provider languageProvider;

        private javax.inject.Provider adsLimitProvider;

        private javax.inject.Provider coreNetworkDependencyProvider;

        private javax.inject.Provider remoteSettingsDiProvider;

        private javax.inject.Provider resultHandlerProvider;

        private javax.inject.Provider settingsDiProvider;

        /**
         * The fields from networkApi down hold providers made by factories in initialize; they
         * call through on each get() unless wrapped in DoubleCheck.provider.
         */
        private javax.inject.Provider networkApi;

        /**
         * Memoized, so the main view model's chain (directly and through pushInteractor) and the
         * push service's Lazy all receive the same data source for the life of this component.
         */
        private javax.inject.Provider dataSource;

        private javax.inject.Provider pushInteractor;

        private javax.inject.Provider screensCounter;

        private javax.inject.Provider utilsInteractor;

        private javax.inject.Provider adsConfig;

        private javax.inject.Provider analyticsInteractor;

        private javax.inject.Provider eventMediator;

        private javax.inject.Provider commonInteractor;

        private javax.inject.Provider settingsInteractor;

        private javax.inject.Provider adsInteractor;

        private javax.inject.Provider mainInteractor;

        /**
         * Not memoized here; each MainActivity injection gets its own Lazy, which calls get() at
         * most once and caches only its own result.
         */
        private javax.inject.Provider mainViewModel;

        /**
         * Memoized, so the activity and both fragment types share one screen built from the
         * module-made adsInteractor.
         */
        private javax.inject.Provider screen;

        private javax.inject.Provider darkMode;

        private javax.inject.Provider adsControl;

        private javax.inject.Provider deepLinkIntTagParser;

        private javax.inject.Provider deepLinkParser;

        private javax.inject.Provider internationalDeepLinkParser;

        private javax.inject.Provider mainDependencies;

        private javax.inject.Provider subscriptionsHolder;

        /**
         * Memoized, so every MainActivity injected by this component shares one dispatcher.
         */
        private javax.inject.Provider navigationDispatcher;

        private javax.inject.Provider feedback;

        private javax.inject.Provider fragmentViewModel;

        private javax.inject.Provider analyticsTracker;

        /**
         * Used at injection time to build AppTypeControl, ResourcePresenter and UpdateManager
         * directly, outside the provider graph.
         */
        private final CommonMainModule commonMainModule;

        /**
         * Read directly during injection for members that take plain instances rather than
         * providers, such as the router and the ad controls; each read is null-checked at that
         * moment.
         */
        private final CommonMainDependencies dependencies;

        /**
         * Stores the module and the dependencies before initialize runs, because the create
         * helpers read these fields rather than the constructor parameters.
         */
        private CommonMainComponentImpl(CommonAppModule commonAppModuleParam, CommonMainModule commonMainModuleParam, CommonMainDependencies commonMainDependenciesParam) {
            this.self = this;
            this.dependencies = commonMainDependenciesParam;
            this.commonMainModule = commonMainModuleParam;
            initialize(commonAppModuleParam, commonMainModuleParam, commonMainDependenciesParam);
        }

        /**
         * Builds a new AppTypeControl on each call, reading the app type holder at that moment; a
         * null holder throws NullPointerException.
         */
        private AppTypeControl createAppTypeControl() {
            return AppTypeControlFactory.create(commonMainModule, Preconditions.checkNotNullFromComponent(dependencies.getAppTypeHolder()));
        }

        /**
         * Called once per club fragment injection, so each fragment gets its own presenter built
         * from the current resource manager.
         */
        private ResourcePresenter createResourcePresenter() {
            return ResourcePresenterFactory.create(commonMainModule, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
        }

        /**
         * Assignment order matters here: each create call stores the provider objects it is
         * passed, so passing a field that is not yet assigned would store null. For example,
         * networkApi needs coreNetworkDependencyProvider and resultHandlerProvider first, and
         * dataSource in turn needs networkApi.
         */
        private void initialize(final CommonAppModule commonAppModuleParam, final CommonMainModule commonMainModuleParam, final CommonMainDependencies commonMainDependenciesParam) {
            this.coreNetworkDependencyProvider = new CoreNetworkDependencyProvider(commonMainDependenciesParam);
            this.resultHandlerProvider = new ResultHandlerProvider(commonMainDependenciesParam);
            this.networkApi = CommonNetworkModule_ProvideNetworkApiFactory.create(commonAppModuleParam, coreNetworkDependencyProvider, resultHandlerProvider);
            this.commonUtilsDiProvider = new CommonUtilsDiProvider(commonMainDependenciesParam);
            this.settingsDiProvider = new SettingsDiProvider(commonMainDependenciesParam);
            // DoubleCheck.provider caches the first result using thread-safe double-checked
            // locking, so concurrent first calls still produce a single data source.
            this.dataSource = DoubleCheck.provider(CommonDataModule_ProvideDataSourceFactory.create(commonAppModuleParam, networkApi, commonUtilsDiProvider, settingsDiProvider));
            this.remoteSettingsDiProvider = new RemoteSettingsDiProvider(commonMainDependenciesParam);
            this.coroutinesProvider = new CoroutinesProvider(commonMainDependenciesParam);
            this.languageProvider = new LanguageProvider(commonMainDependenciesParam);
            this.subscriptionsDomainProvider = new SubscriptionsDomainProvider(commonMainDependenciesParam);
            // Receives the memoized dataSource, so the push interactor works on the same data
            // source as the rest of the graph.
            this.pushInteractor = PushInteractorFactory.create(commonMainModuleParam, dataSource, remoteSettingsDiProvider, commonUtilsDiProvider, settingsDiProvider, coroutinesProvider, languageProvider, subscriptionsDomainProvider);
            this.networkInterceptorProvider = new NetworkInterceptorProvider(commonMainDependenciesParam);
            this.screensCounter = ScreensCounterFactory.create(commonMainModuleParam, commonUtilsDiProvider);
            this.utilsInteractor = UtilsFactory.create(commonMainModuleParam, commonUtilsDiProvider);
            this.adsDiProvider = new AdsDiProvider(commonMainDependenciesParam);
            this.adsConfig = AdsConfigFactory.create(commonMainModuleParam, adsDiProvider);
            this.analyticsDiProvider = new AnalyticsDiProvider(commonMainDependenciesParam);
            this.analyticsInteractor = AnalyticsInteractorFactory.create(commonMainModuleParam, analyticsDiProvider);
            this.navigationApiProvider = new NavigationApiProvider(commonMainDependenciesParam);
            this.eventMediator = EventMediatorFactory.create(commonMainModuleParam, commonUtilsDiProvider);
            this.commonInteractor = CommonInteractorFactory.create(commonMainModuleParam, settingsDiProvider, resultHandlerProvider);
            this.settingsInteractor = SettingsInteractorFactory.create(commonMainModuleParam, settingsDiProvider, resultHandlerProvider);
            this.subscriptionInteractorProvider = new SubscriptionInteractorProvider(commonMainDependenciesParam);
            this.adsInteractor = AdsInteractorFactory.create(commonMainModuleParam, adsDiProvider);
            this.eventMediatorProvider = new EventMediatorProvider(commonMainDependenciesParam);
            this.adsDomainProvider = new AdsDomainProvider(commonMainDependenciesParam);
            this.adsFeatureProvider = new AdsFeatureProvider(commonMainDependenciesParam);
            this.adsLimitProvider = new AdsLimitProvider(commonMainDependenciesParam);
            this.authInteractorProvider = new AuthInteractorProvider(commonMainDependenciesParam);
            this.authNotificationProvider = new AuthNotificationProvider(commonMainDependenciesParam);
            this.settingsInteractorProvider = new SettingsInteractorProvider(commonMainDependenciesParam);
            // Takes the settings interactor supplied by the dependencies, not the module-built
            // settingsInteractor above; the two are separate providers.
            this.mainInteractor = MainInteractorFactory.create(commonMainModuleParam, settingsInteractorProvider);
            // Twenty providers are passed by position, so their order must match the factory's
            // parameters exactly. Raw Provider fields give no type check that would catch two
            // swapped arguments.
            this.mainViewModel = MainViewModelFactory.create(pushInteractor, networkInterceptorProvider, screensCounter, utilsInteractor, adsConfig, analyticsInteractor, dataSource, navigationApiProvider, eventMediator, commonInteractor, settingsInteractor, subscriptionInteractorProvider, adsInteractor, eventMediatorProvider, adsDomainProvider, adsFeatureProvider, adsLimitProvider, authInteractorProvider, authNotificationProvider, mainInteractor);
            // Memoized for the same reason as dataSource: every holder of screen must observe one
            // instance.
            this.screen = DoubleCheck.provider(ScreenFactory.create(commonMainModuleParam, adsInteractor));
            this.contextProvider = new ContextProvider(commonMainDependenciesParam);
            this.appTypeHolderProvider = new AppTypeHolderProvider(commonMainDependenciesParam);
            this.darkMode = DarkModeFactory.create(commonMainModuleParam);
            this.adsControl = AdsControlFactory.create(commonMainModuleParam);
            this.deepLinkIntTagParser = DeepLinkIntTagParserFactory.create(commonMainModuleParam, appTypeHolderProvider);
            this.deepLinkParser = DeepLinkParserFactory.create(commonMainModuleParam);
            this.internationalDeepLinkParser = InternationalDeepLinkParserFactory.create(commonMainModuleParam);
            // All five inputs must be assigned above this line; the factory keeps the provider
            // references, not their values.
            this.mainDependencies = MainDependenciesFactory.create(commonMainModuleParam, darkMode, adsControl, deepLinkIntTagParser, deepLinkParser, internationalDeepLinkParser);
            // Must follow mainDependencies, because it stores that provider.
            this.subscriptionsHolder = SubscriptionsHolderFactory.create(commonMainModuleParam, mainDependencies, appTypeHolderProvider);
            // Built from the navigator, the context, the subscriptions holder and the app type
            // holder, all of which must already be assigned.
            this.navigationDispatcher = DoubleCheck.provider(NavigationDispatcherFactory.create(commonMainModuleParam, navigationApiProvider, contextProvider, subscriptionsHolder, appTypeHolderProvider));
            this.feedback = FeedbackFactory.create(commonMainModuleParam);
            // Shares the analyticsInteractor, eventMediatorProvider and navigationApiProvider
            // instances with the main view model's inputs, but creates its own view model per
            // get().
            this.fragmentViewModel = FragmentViewModelFactory.create(analyticsInteractor, eventMediatorProvider, navigationApiProvider);
            // The tracker is reached only through the push service's Lazy, and it uses the same
            // analyticsInteractor provider as the view models.
            this.analyticsTracker = CommonAnalyticsModule_ProvideAnalyticsTrackerFactory.create(commonAppModuleParam, contextProvider, analyticsInteractor);
        }

        /**
         * Each public inject overload delegates to a private helper that sets the members and
         * returns the same instance; the overload discards that return value.
         */
        @Override
        public void inject(FCMService fCMService) {
            injectFcmService(fCMService);
        }

        @Override
        public void inject(BaseClubMainFragment baseClubMainFragment) {
            injectClubMainFragment(baseClubMainFragment);
        }

        @Override
        public void inject(BaseFlagmanMainFragment baseFlagmanMainFragment) {
            injectFlagmanMainFragment(baseFlagmanMainFragment);
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        /**
         * Builds the presenter and app-type control eagerly on every call. Screen and view model
         * arrive as Lazy wrappers that call get() only on first use. Since screen is memoized, all
         * fragments still share one screen.
         */
        private BaseClubMainFragment injectClubMainFragment(BaseClubMainFragment instance) {
            ClubMainFragmentMembersInjector.injectResourcePresenter(instance, createResourcePresenter());
            ClubMainFragmentMembersInjector.injectAppTypeControl(instance, createAppTypeControl());
            ClubMainFragmentMembersInjector.injectScreen(instance, DoubleCheck.lazy(screen));
            ClubMainFragmentMembersInjector.injectFragmentViewModel(instance, DoubleCheck.lazy(fragmentViewModel));
            return instance;
        }

        /**
         * Sets only screen and view model; unlike the club fragment, no presenter or app-type
         * control is set here.
         */
        private BaseFlagmanMainFragment injectFlagmanMainFragment(BaseFlagmanMainFragment instance) {
            FlagmanMainFragmentMembersInjector.injectScreen(instance, DoubleCheck.lazy(screen));
            FlagmanMainFragmentMembersInjector.injectFragmentViewModel(instance, DoubleCheck.lazy(fragmentViewModel));
            return instance;
        }

        /**
         * Mixes three kinds of values. Instances are read from the dependencies and null-checked
         * now, Lazy wrappers sit over graph providers, and an UpdateManager is built from the
         * module on each call. A null getter throws NullPointerException partway through, leaving
         * later members unset.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getRouter()));
            MainActivityMembersInjector.injectMainViewModel(instance, DoubleCheck.lazy(mainViewModel));
            // The interstitial control fills the member set by injectAdsConfig, and on the next
            // line the banner control fills the one set by injectAdsHandler.
            MainActivityMembersInjector.injectAdsConfig(instance, Preconditions.checkNotNullFromComponent(dependencies.getAdsInterstitialControl()));
            MainActivityMembersInjector.injectAdsHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getAdsBannerControl()));
            MainActivityMembersInjector.injectLanguageHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getLanguageHolder()));
            MainActivityMembersInjector.injectScreen(instance, DoubleCheck.lazy(screen));
            MainActivityMembersInjector.injectNavigationDispatcher(instance, DoubleCheck.lazy(navigationDispatcher));
            MainActivityMembersInjector.injectFeedback(instance, DoubleCheck.lazy(feedback));
            MainActivityMembersInjector.injectAdsControl(instance, Preconditions.checkNotNullFromComponent(dependencies.getAdsControl()));
            MainActivityMembersInjector.injectDarkModeDetector(instance, Preconditions.checkNotNullFromComponent(dependencies.getDarkModeHolder()));
            // A fresh UpdateManager per injection, created straight from the module and not cached
            // anywhere in the graph.
            MainActivityMembersInjector.injectUpdateManager(instance, UpdateManagerFactory.create(commonMainModule));
            MainActivityMembersInjector.injectAppTypeHolder(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppTypeHolder()));
            return instance;
        }

        /**
         * Both members are Lazy, so neither the analytics tracker nor the data source is built
         * until the service first asks for it. The data source is then the component-wide memoized
         * one.
         */
        private FCMService injectFcmService(FCMService instance) {
            FcmServiceMembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTracker));
            FcmServiceMembersInjector.injectDataSource(instance, DoubleCheck.lazy(dataSource));
            return instance;
        }

        /**
         * Reads getAdsDi on each get(); the nested providers that follow use this same pattern,
         * each with one getter.
         */
        private static final class AdsDiProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            AdsDiProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public AdsComponent get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsDi());
            }
        }

        /**
         * Supplies the AdsConfigInteractor from getAdsConfig to the main view model; it is
         * separate from the module-built adsConfig provider.
         */
        private static final class AdsDomainProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            AdsDomainProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public AdsConfigInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsConfig());
            }
        }

        /**
         * Supplies the dependencies' AdsInteractor to the main view model; it is separate from the
         * module-built adsInteractor that also backs screen.
         */
        private static final class AdsFeatureProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            AdsFeatureProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public AdsInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsInteractor());
            }
        }

        /**
         * Supplies the result of getAdsSettings to the main view model as an
         * AdsSettingsInteractor.
         */
        private static final class AdsLimitProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            AdsLimitProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public AdsSettingsInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsSettings());
            }
        }

        private static final class AnalyticsDiProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            AnalyticsDiProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public CommonAnalyticsComponent get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAnalyticsComponent());
            }
        }

        /**
         * Used by the deep-link tag parser, the subscriptions holder and the navigation
         * dispatcher, each of which reads the holder through this wrapper.
         */
        private static final class AppTypeHolderProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            AppTypeHolderProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public AppTypeHolder get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAppTypeHolder());
            }
        }

        private static final class AuthInteractorProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            AuthInteractorProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public AuthInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAuthInteractor());
            }
        }

        private static final class AuthNotificationProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            AuthNotificationProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public AuthNotificationManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAuthNotification());
            }
        }

        /**
         * Feeds the data source, push interactor, screens counter, utils interactor and
         * module-built event mediator with the result of getDiProvider.
         */
        private static final class CommonUtilsDiProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            CommonUtilsDiProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public UtilsComponentApi get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getDiProvider());
            }
        }

        /**
         * The context goes to the navigation dispatcher and the analytics tracker, and is fetched
         * from the dependencies on each get().
         */
        private static final class ContextProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            ContextProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getContext());
            }
        }

        /**
         * The only input for network setup; networkApi calls it through the network API factory.
         */
        private static final class CoreNetworkDependencyProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            CoreNetworkDependencyProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public NetworkComponentApi get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkDependencies());
            }
        }

        private static final class CoroutinesProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            CoroutinesProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public CoroutineDispatchers get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCoroutineDispatchers());
            }
        }

        /**
         * Supplies the dependencies' EventMediator; it is distinct from the module-built
         * eventMediator, and both reach the main view model.
         */
        private static final class EventMediatorProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            EventMediatorProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getEventMediator());
            }
        }

        private static final class LanguageProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            LanguageProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public LanguageManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getLanguageManager());
            }
        }

        /**
         * Shared by the main view model, the fragment view model and the navigation dispatcher.
         */
        private static final class NavigationApiProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            NavigationApiProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public AppNavigator get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNavigation());
            }
        }

        private static final class NetworkInterceptorProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            NetworkInterceptorProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public NetworkInterceptor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkInterceptor());
            }
        }

        private static final class RemoteSettingsDiProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            RemoteSettingsDiProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public RemoteSettingsComponent get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getRemoteSettings());
            }
        }

        /**
         * Used by networkApi, commonInteractor and settingsInteractor.
         */
        private static final class ResultHandlerProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            ResultHandlerProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getResultHandler());
            }
        }

        /**
         * Returns a SettingsProvider from getSettingsComponent. It is consumed by the data source,
         * push interactor, common interactor and module-built settings interactor.
         */
        private static final class SettingsDiProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            SettingsDiProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public SettingsProvider get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsComponent());
            }
        }

        /**
         * Feeds mainInteractor.
         */
        private static final class SettingsInteractorProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            SettingsInteractorProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public SettingsInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsInteractor());
            }
        }

        /**
         * Returns a SubscriptionsRepository from getSubscriptionsRepository, which is passed to
         * the main view model.
         */
        private static final class SubscriptionInteractorProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            SubscriptionInteractorProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public SubscriptionsRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSubscriptionsRepository());
            }
        }

        /**
         * Returns a SubscriptionsInteractor, which only the push interactor receives.
         */
        private static final class SubscriptionsDomainProvider implements javax.inject.Provider {

            private final CommonMainDependencies dependencies;

            SubscriptionsDomainProvider(CommonMainDependencies commonMainDependenciesParam) {
                this.dependencies = commonMainDependenciesParam;
            }

            @Override
            public SubscriptionsInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSubscriptionsInteractor());
            }
        }
    }

    /**
     * Only the dependencies can be set from outside; build() creates both modules with their
     * no-argument constructors when they are still null.
     */
    public static final class Builder {

        private CommonAppModule commonAppModule;

        private CommonMainModule commonMainModule;

        private CommonMainDependencies commonMainDependencies;

        /**
         * Each call creates a new, independent component with its own memoized providers. The
         * default modules stay stored after the first build, so later builds reuse those same
         * module objects.
         */
        public CommonMainInjector build() {
            if (this.commonAppModule == null) {
                this.commonAppModule = new CommonAppModule();
            }
            if (this.commonMainModule == null) {
                this.commonMainModule = new CommonMainModule();
            }
            // Throws IllegalStateException naming CommonMainDependencies when
            // commonMainDependencies was never set.
            Preconditions.checkBuilderRequirement(this.commonMainDependencies, CommonMainDependencies.class);
            return new CommonMainComponentImpl(this.commonAppModule, this.commonMainModule, this.commonMainDependencies);
        }

        public Builder commonMainDependencies(CommonMainDependencies commonMainDependencies) {
            // Rejects null right away with NullPointerException; a second call replaces the
            // earlier value.
            this.commonMainDependencies = Preconditions.checkNotNull(commonMainDependencies);
            return this;
        }

        /**
         * Private, so builder() is the only way to obtain one.
         */
        private Builder() {
        }
    }
}
