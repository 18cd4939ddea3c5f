/*
 * Assembles the onboarding screen's object graph with Dagger's runtime helpers and injects it into
 * OnboardingFragment. A caller gets a builder, must pass an OnboardingDependencies through
 * setDependencies, and then calls build() to get an OnboardingInjector. The implementation wraps
 * each dependency getter in a small Provider. It chains those providers through
 * StateModule_ProvideCommonMapperFactory, SubscriptionsMapperFactory and StateFactory into
 * OnboardingViewModelFactory, and creates all of them once, in the constructor. The provider
 * classes shown here hold no cache: each get() calls the dependency getter again and rejects a
 * null result.
 */
package com.valvorix.features.onboarding.di;

import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProductsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.PurchaseSubscriptionInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.date.DateFormat2;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment;
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragmentInjector;
import com.valvorix.features.onboarding.presentation.screen.view_model.OnboardingViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public abstract class OnboardingComponent {

    /**
     * Each call returns a new builder, and builders share no state.
     */
    public static OnboardingComponentBuilder builder() {
        return new OnboardingComponentBuilder();
    }

    public static final class OnboardingComponentBuilder {
        /**
         * The builder has no setter for this field, so build() is what fills it, with a new
         * OnboardingModule.
         */
        private OnboardingModule onboardingModule;

        /**
         * Stays null until setDependencies is called, and build() cannot succeed without it.
         */
        private OnboardingDependencies dependencies;

        private OnboardingComponentBuilder() {
        }

        /**
         * Fills in the module first and then checks dependencies. If setDependencies was never
         * called, checkBuilderRequirement throws IllegalStateException. Calling build() twice
         * returns two separate components that share the same module instance, because the second
         * call finds onboardingModule already set.
         */
        public OnboardingInjector build() {
            if (onboardingModule == null) {
                this.onboardingModule = new OnboardingModule();
            }

            Preconditions.checkBuilderRequirement(this.dependencies, OnboardingDependencies.class);

            return new OnboardingComponentImpl(onboardingModule, dependencies);
        }

        /**
         * Rejects null at once with a NullPointerException, so build() only has to handle a
         * dependency that was never set. A later call replaces the earlier value, and returning
         * this allows chained calls.
         */
        public OnboardingComponentBuilder setDependencies(OnboardingDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    /**
     * Owns the provider graph for one built component. The providers are set once in initialize
     * and read by inject.
     */
    private static final class OnboardingComponentImpl extends OnboardingInjector {

        /**
         * Kept because injectFragment reads the Google and Facebook auth objects straight from the
         * dependencies, without any provider.
         */
        private final OnboardingDependencies dependencies;

        /**
         * The provider fields are raw types, assigned only in initialize and in dependency order.
         * A factory captures the provider reference it is given at create time.
         */
        private javax.inject.Provider navigatorProvider;

        private javax.inject.Provider eventMediatorProvider;

        private javax.inject.Provider appTypeHolderProvider;

        private javax.inject.Provider resourceManagerProvider;

        private javax.inject.Provider mapperProvider;

        private javax.inject.Provider dateProvider;

        private javax.inject.Provider subscriptionsMapperProvider;

        private javax.inject.Provider stateProvider;

        private javax.inject.Provider userRepositoryProvider;

        private javax.inject.Provider subscriptionsRepositoryProvider;

        private javax.inject.Provider subscriptionsFetcherProvider;

        private javax.inject.Provider subscriptionsUpdaterProvider;

        private javax.inject.Provider settingsRepositoryProvider;

        private javax.inject.Provider settingsObserverProvider;

        private javax.inject.Provider authInteractorProvider;

        private javax.inject.Provider viewModelProvider;

        private final OnboardingComponentImpl self = this;

        private OnboardingComponentImpl(
            OnboardingModule onboardingModule,
            OnboardingDependencies dependencies
        ) {
            this.dependencies = dependencies;

            // Runs before any inject call can happen, so every provider field is set by the time
            // injectFragment reads viewModelProvider.
            initialize(onboardingModule, dependencies);
        }

        /**
         * Every dependency-backed provider follows this pattern. It holds the dependencies, calls
         * the getter on every get(), and lets checkNotNullFromComponent throw NullPointerException
         * if the getter returns null. The failure therefore comes when a value is first requested,
         * not when the component is built.
         */
        private static final class NavigatorProvider implements javax.inject.Provider<AppNavigator> {
            private final OnboardingDependencies dependencies;

            NavigatorProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppNavigator get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getNavigator());
            }
        }

        private static final class EventMediatorProvider implements javax.inject.Provider<EventMediator> {
            private final OnboardingDependencies dependencies;

            EventMediatorProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getEventMediator());
            }
        }

        private static final class AppTypeHolderProvider implements javax.inject.Provider<AppTypeHolder> {
            private final OnboardingDependencies dependencies;

            AppTypeHolderProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppTypeHolder get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAppTypeHolder());
            }
        }

        private static final class ResourceManagerProvider implements javax.inject.Provider<ResourceManager> {
            private final OnboardingDependencies dependencies;

            ResourceManagerProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
        }

        /**
         * Supplies the GetCurrentUserIdInteractor that getUserRepository returns. The provider's
         * name follows the getter, not the type it yields.
         */
        private static final class UserRepositoryProvider implements javax.inject.Provider<GetCurrentUserIdInteractor> {
            private final OnboardingDependencies dependencies;

            UserRepositoryProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetCurrentUserIdInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getUserRepository());
            }
        }

        private static final class SubscriptionsRepositoryProvider implements javax.inject.Provider<GetSubscriptionProductsInteractor> {
            private final OnboardingDependencies dependencies;

            SubscriptionsRepositoryProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetSubscriptionProductsInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsRepository());
            }
        }

        private static final class SubscriptionsFetcherProvider implements javax.inject.Provider<PurchaseSubscriptionInteractor> {
            private final OnboardingDependencies dependencies;

            SubscriptionsFetcherProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PurchaseSubscriptionInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsFetcher());
            }
        }

        private static final class SubscriptionsUpdaterProvider implements javax.inject.Provider<HasActiveSubscriptionInteractor> {
            private final OnboardingDependencies dependencies;

            SubscriptionsUpdaterProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public HasActiveSubscriptionInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsUpdater());
            }
        }

        private static final class SettingsRepositoryProvider implements javax.inject.Provider<GetPushSettingsInteractor> {
            private final OnboardingDependencies dependencies;

            SettingsRepositoryProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetPushSettingsInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSettingsRepository());
            }
        }

        private static final class SettingsObserverProvider implements javax.inject.Provider<SaveOnboardingIsShownInteractor> {
            private final OnboardingDependencies dependencies;

            SettingsObserverProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SaveOnboardingIsShownInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSettingsObserver());
            }
        }

        private static final class AuthInteractorProvider implements javax.inject.Provider<AuthInteractor> {
            private final OnboardingDependencies dependencies;

            AuthInteractorProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthInteractor());
            }
        }

        /**
         * The order of assignments matters because each create call receives the current field
         * values. appTypeHolderProvider and resourceManagerProvider must exist before
         * mapperProvider, dateProvider before subscriptionsMapperProvider, both mappers before
         * stateProvider, and every provider before viewModelProvider. For example, if the
         * mapperProvider line ran before appTypeHolderProvider was assigned, the factory would be
         * handed null for that argument.
         */
        @SuppressWarnings("unchecked")
        private void initialize(OnboardingModule onboardingModule,
            final OnboardingDependencies dependencies) {
            this.navigatorProvider = new NavigatorProvider(dependencies);
            this.eventMediatorProvider = new EventMediatorProvider(dependencies);
            this.appTypeHolderProvider = new AppTypeHolderProvider(dependencies);
            this.resourceManagerProvider = new ResourceManagerProvider(dependencies);
            this.mapperProvider = StateModule_ProvideCommonMapperFactory.create(onboardingModule, appTypeHolderProvider, resourceManagerProvider);
            this.dateProvider = new DateProvider(dependencies);
            // The subscriptions mapper draws on the same resourceManagerProvider and
            // appTypeHolderProvider as the common mapper, plus the date formatter from
            // dateProvider.
            this.subscriptionsMapperProvider = SubscriptionsMapperFactory.create(onboardingModule, resourceManagerProvider, appTypeHolderProvider, dateProvider);
            // The state reducer is built from the two mapper providers, so asking for state pulls
            // both mappers through their factories.
            this.stateProvider = StateFactory.create(onboardingModule, mapperProvider, subscriptionsMapperProvider);
            this.userRepositoryProvider = new UserRepositoryProvider(dependencies);
            this.subscriptionsRepositoryProvider = new SubscriptionsRepositoryProvider(dependencies);
            this.subscriptionsFetcherProvider = new SubscriptionsFetcherProvider(dependencies);
            this.subscriptionsUpdaterProvider = new SubscriptionsUpdaterProvider(dependencies);
            this.settingsRepositoryProvider = new SettingsRepositoryProvider(dependencies);
            this.settingsObserverProvider = new SettingsObserverProvider(dependencies);
            this.authInteractorProvider = new AuthInteractorProvider(dependencies);
            // The view-model factory receives providers rather than instances, so none of the ten
            // dependencies is fetched until the factory asks for it.
            this.viewModelProvider = OnboardingViewModelFactory.create(navigatorProvider, eventMediatorProvider, stateProvider, userRepositoryProvider, subscriptionsRepositoryProvider, subscriptionsFetcherProvider, subscriptionsUpdaterProvider, settingsRepositoryProvider, settingsObserverProvider, authInteractorProvider);
        }

        @Override
        public void inject(OnboardingFragment fragment) {
            injectFragment(fragment);
        }

        private OnboardingFragment injectFragment(OnboardingFragment instance) {
            // DoubleCheck.lazy defers creating the view-model factory until the fragment first
            // calls get() on this Lazy, and that Lazy then reuses the same result. A new Lazy is
            // made for each injection, so two fragments injected by one component do not share a
            // view-model factory.
            OnboardingFragmentInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelProvider));
            // Both auth objects are fetched eagerly at injection time. A null from either getter
            // throws a NullPointerException here, before the fragment uses anything.
            OnboardingFragmentInjector.injectGoogleAuth(instance, Preconditions.checkNotNullFromComponent(dependencies.getGoogleAuth()));
            OnboardingFragmentInjector.injectFacebookAuth(instance, Preconditions.checkNotNullFromComponent(dependencies.getFacebookAuth()));
            return instance;
        }

        /**
         * Declared after initialize but used by it. It wraps getDateProvider like the other
         * providers and feeds only subscriptionsMapperProvider.
         */
        private static final class DateProvider implements javax.inject.Provider<DateFormat2> {
            private final OnboardingDependencies dependencies;

            DateProvider(OnboardingDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DateFormat2 get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getDateProvider());
            }
        }
    }
}
