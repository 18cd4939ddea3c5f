/*
 * Wires the match-center screens. A Builder takes a MatchCenterDependencies, fills in a default
 * MatchCenterModule, and builds a component that creates its whole provider graph once in
 * initialize and then injects the three match-center fragments. Outside objects come from
 * MatchCenterDependencies through small nested Provider classes that reject nulls, and
 * module-built objects come from per-binding factories. Only the match-center data source is
 * wrapped in a DoubleCheck cache; no other provider here is. Fragments receive their presenters as
 * Lazy values, so no presenter is built until a fragment first asks for one.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.domain.FavoriteMatchesLocalDataSource;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_network.source.MatchCenterNetworkSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesFragment;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesInjector;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesPresenterFactory;
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesFragment;
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesInjector;
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesPresenterFactory;
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment;
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainInjector;
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterPresenterFactory;
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.CalendarDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class MatchCenterComponent {
  /**
   * The returned Builder must be given dependencies before build is called, or build throws.
   */
  public static MatchCenterComponent.Builder builder() {
    return new MatchCenterComponent.Builder();
  }

  /**
   * Collects the component's inputs. setDependencies is required, and the module is filled in with
   * a default instance when absent.
   */
  public static final class Builder {
    /**
     * This Builder has no setter for the module; build assigns it.
     */
    private MatchCenterModule module;

    private MatchCenterDependencies dependencies;

    private Builder() {
    }

    public MatchCenterComponent.Builder setDependencies(MatchCenterDependencies dependencies) {
      // checkNotNull rejects a null argument at once with NullPointerException, so a null never
      // reaches build.
      this.dependencies = (MatchCenterDependencies) Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Returns the implementation typed as MatchCenterInjectorBase; each call builds a separate
     * component with its own providers.
     */
    public MatchCenterInjectorBase build() {
      // Only the first build on a Builder creates a module; a second build on the same Builder
      // reuses that instance for its new component.
      if (module == null) {
        module = new MatchCenterModule();
      }
      // Throws IllegalStateException when setDependencies was never called, so a component is
      // never built without its outside objects.
      Preconditions.checkBuilderRequirement(dependencies, MatchCenterDependencies.class);
      return new MatchCenterComponentImpl(module, dependencies);
    }
  }

  /**
   * Every provider field is assigned once in initialize, and the inject methods only read them
   * afterwards.
   */
  private static final class MatchCenterComponentImpl extends MatchCenterInjectorBase {
    /**
     * Kept for createCalendarDialog, which goes back to the module on each main-fragment
     * injection.
     */
    private final MatchCenterModule module;

    private final MatchCenterComponentImpl componentImpl = this;

    private Provider navigationProvider;

    private Provider analyticsProvider;

    private Provider allMatchesAnalyticsProvider;

    private Provider userSettingsProvider;

    private Provider eventMediatorProvider;

    private Provider discussionsProvider;

    private Provider horizontalCalendarMapperProvider;

    private Provider horizontalCalendarProvider;

    private Provider matchesUseCaseProvider;

    private Provider matchCenterPresenterProvider;

    private Provider screensCounterProvider;

    private Provider networkSourceProvider;

    private Provider resultHandlerProvider;

    private Provider mainSettingsProvider;

    private Provider databaseProvider;

    private Provider repositoryProvider;

    /**
     * Given to both the all-matches and the live presenter factories, so both read through the
     * same cached instance.
     */
    private Provider matchCenterDataSourceProvider;

    private Provider resourceManagerProvider;

    private Provider matchesResourceFactoryProvider;

    private Provider matchesDataSourceProvider;

    private Provider matchesDataFactoryProvider;

    private Provider matchesRepositoryProvider;

    /**
     * Built from matchesRepositoryProvider, whose value AllMatchesStateFactory casts to
     * AllScreenUIMapper when get runs.
     */
    private Provider allMatchesStateProvider;

    private Provider adsProvider;

    private Provider matchesSourceProvider;

    private Provider matchesInteractorProvider;

    private Provider calendarDataProvider;

    private Provider extraDataProvider;

    private Provider contentSubscriptionsProvider;

    private Provider allMatchesPresenterProvider;

    /**
     * Feeds LiveMatchesFactory. MatchMapperFactory casts the matchesDataSourceProvider value to
     * CommonMatchCenterUIMapper.
     */
    private Provider matchMapperProvider;

    private Provider liveMatchesPresenterProvider;

    /**
     * liveMatchesPresenterProvider holds the LiveMatchesFactory that yields a LiveMatchesReducer.
     * This field holds the LiveMatchesPresenterFactory that consumes it, and its Lazy is injected
     * into LiveMatchesFragment.
     */
    private Provider liveMatchesPresenterProvider2;

    private MatchCenterComponentImpl(MatchCenterModule module,
        MatchCenterDependencies dependenciesParam) {
      this.module = module;

      // Called last, after module is stored, so every provider field is assigned before the
      // component is returned to the Builder.
      initialize(module, dependenciesParam);
    }

    /**
     * Not cached: each call asks the module for a mapper and then a dialog, and the component
     * keeps neither.
     */
    private CalendarDialog createCalendarDialog() {
      return CalendarDialogModule.provideCalendarDialog(module, FullCalendarUIMapperModule.provideFullCalendarUIMapper(module));
    }

    /**
     * Each create call captures the provider fields that are already assigned, so a provider must
     * be set before any factory that takes it. Moving a line above its inputs would pass a null
     * provider.
     */
    private void initialize(final MatchCenterModule module,
        final MatchCenterDependencies dependenciesParam) {
      // Dependency-backed providers only store the dependencies reference; their getter runs on
      // each get, not here.
      this.navigationProvider = new NavigationProvider(dependenciesParam);
      this.analyticsProvider = new AnalyticsProvider(dependenciesParam);
      // The main, all-matches and live presenter factories all receive this same uncached
      // provider.
      this.allMatchesAnalyticsProvider = AllMatchesAnalyticsFactory.create(module, analyticsProvider);
      this.userSettingsProvider = new UserSettingsProvider(dependenciesParam);
      this.eventMediatorProvider = new EventMediatorProvider(dependenciesParam);
      this.discussionsProvider = new DiscussionsProvider(dependenciesParam);
      this.horizontalCalendarMapperProvider = HorizontalCalendarMapperFactory.create(module);
      // Needs horizontalCalendarMapperProvider, which the line above must assign first.
      this.horizontalCalendarProvider = HorizontalCalendarFactory.create(module, horizontalCalendarMapperProvider);
      this.matchesUseCaseProvider = new MatchesUseCaseProvider(dependenciesParam);
      // The seven inputs for the main screen's presenter are all assigned above; none of the
      // repository chain below is needed for it.
      this.matchCenterPresenterProvider = MatchCenterPresenterFactory.create(navigationProvider, allMatchesAnalyticsProvider, userSettingsProvider, eventMediatorProvider, discussionsProvider, horizontalCalendarProvider, matchesUseCaseProvider);
      this.screensCounterProvider = new ScreensCounterProvider(dependenciesParam);
      this.networkSourceProvider = new NetworkSourceProvider(dependenciesParam);
      this.resultHandlerProvider = new ResultHandlerProvider(dependenciesParam);
      this.mainSettingsProvider = new MainSettingsProvider(dependenciesParam);
      this.databaseProvider = new DatabaseProvider(dependenciesParam);
      // Combines the network source, result handler, main settings and favorite-matches store into
      // one repository provider. The data-source, calendar-data and extra-data factories all share
      // it.
      this.repositoryProvider = RepositoryFactory.create(module, networkSourceProvider, resultHandlerProvider, mainSettingsProvider, databaseProvider);
      // DoubleCheck.provider makes the first get build the data source, and every later get
      // returns that same instance.
      this.matchCenterDataSourceProvider = DoubleCheck.provider(MatchCenterDataSourceFactory.create(module, repositoryProvider));
      this.resourceManagerProvider = new ResourceManagerProvider(dependenciesParam);
      this.matchesResourceFactoryProvider = ResourceFactory.create(module, resourceManagerProvider);
      // resourceManagerProvider reaches MatchesDataSourceFactory twice: once directly and once
      // through matchesResourceFactoryProvider.
      this.matchesDataSourceProvider = MatchesDataSourceFactory.create(module, resourceManagerProvider, matchesResourceFactoryProvider);
      this.matchesDataFactoryProvider = MatchesDataFactory.create(module, matchesDataSourceProvider);
      // The repository takes both the data source provider and the data factory built from that
      // same source.
      this.matchesRepositoryProvider = MatchesRepositoryFactory.create(module, matchesDataSourceProvider, matchesDataFactoryProvider);
      this.allMatchesStateProvider = AllMatchesStateFactory.create(module, matchesRepositoryProvider);
      this.adsProvider = new AdsProvider(dependenciesParam);
      this.matchesSourceProvider = new MatchesSourceProvider(dependenciesParam);
      this.matchesInteractorProvider = new MatchesInteractorProvider(dependenciesParam);
      this.calendarDataProvider = CalendarDataFactory.create(module, repositoryProvider);
      this.extraDataProvider = ExtraDataFactory.create(module, repositoryProvider);
      this.contentSubscriptionsProvider = new ContentSubscriptionsProvider(dependenciesParam);
      // Twelve inputs. The fields are raw Provider types, so the compiler cannot catch two
      // arguments swapped in this list; the order must follow the factory's parameters.
      this.allMatchesPresenterProvider = AllMatchesPresenterFactory.create(matchCenterDataSourceProvider, allMatchesStateProvider, allMatchesAnalyticsProvider, navigationProvider, eventMediatorProvider, adsProvider, matchesUseCaseProvider, matchesSourceProvider, matchesInteractorProvider, calendarDataProvider, extraDataProvider, contentSubscriptionsProvider);
      this.matchMapperProvider = MatchMapperFactory.create(module, matchesDataSourceProvider);
      this.liveMatchesPresenterProvider = LiveMatchesFactory.create(module, matchMapperProvider);
      // Nine inputs. Unlike the all-matches presenter, this one takes no ads, calendar-data or
      // extra-data providers.
      this.liveMatchesPresenterProvider2 = LiveMatchesPresenterFactory.create(matchCenterDataSourceProvider, liveMatchesPresenterProvider, allMatchesAnalyticsProvider, navigationProvider, eventMediatorProvider, matchesUseCaseProvider, matchesSourceProvider, matchesInteractorProvider, contentSubscriptionsProvider);
    }

    private AllMatchesFragment injectAllMatchesFragment(AllMatchesFragment instance) {
      // DoubleCheck.lazy makes a new Lazy for each injected fragment. The presenter is built on
      // that fragment's first get and then kept by its Lazy, so caching is per fragment instance.
      AllMatchesInjector.inject(instance, DoubleCheck.lazy(allMatchesPresenterProvider));
      return instance;
    }

    private LiveMatchesFragment injectLiveMatchesFragment(LiveMatchesFragment instance) {
      LiveMatchesInjector.inject(instance, DoubleCheck.lazy(liveMatchesPresenterProvider2));
      return instance;
    }

    private MatchCenterMainFragment injectMatchCenterMainFragment(MatchCenterMainFragment instance) {
      // The presenter and the screens counter arrive as Lazy values, but the calendar dialog is
      // built right away during injection.
      MatchCenterMainInjector.injectPresenter(instance, DoubleCheck.lazy(matchCenterPresenterProvider));
      MatchCenterMainInjector.injectCalendarDialog(instance, createCalendarDialog());
      // Because of the Lazy, getScreensCounter is not called on the dependencies until the
      // fragment first uses the counter.
      MatchCenterMainInjector.injectScreensCounter(instance, DoubleCheck.lazy(screensCounterProvider));
      return instance;
    }

    /**
     * The three public overrides from MatchCenterInjectorBase forward to the private helpers and
     * discard the fragment those helpers return.
     */
    @Override
    public void injectAllMatches(AllMatchesFragment fragment) {
      injectAllMatchesFragment(fragment);
    }

    @Override
    public void injectLiveMatches(LiveMatchesFragment fragment) {
      injectLiveMatchesFragment(fragment);
    }

    @Override
    public void injectMatchCenterMain(MatchCenterMainFragment fragment) {
      injectMatchCenterMainFragment(fragment);
    }

    /**
     * Each nested Provider reads one MatchCenterDependencies getter on every get, with no caching.
     * checkNotNullFromComponent turns a null from that getter into a NullPointerException at that
     * moment. This one feeds all three presenter factories.
     */
    private static final class NavigationProvider implements Provider<AppNavigator> {
      private final MatchCenterDependencies dependencies;

      NavigationProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppNavigator get() {
        return (AppNavigator) Preconditions.checkNotNullFromComponent(dependencies.getNavigator());
      }
    }

    /**
     * Consumed only by AllMatchesAnalyticsFactory, so the tracker reaches the presenters only
     * through the analytics interactor.
     */
    private static final class AnalyticsProvider implements Provider<AnalyticsTracker> {
      private final MatchCenterDependencies dependencies;

      AnalyticsProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsTracker get() {
        return (AnalyticsTracker) Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
      }
    }

    /**
     * Used only by the main screen's presenter factory.
     */
    private static final class UserSettingsProvider implements Provider<UserDataLocalSource> {
      private final MatchCenterDependencies dependencies;

      UserSettingsProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public UserDataLocalSource get() {
        return (UserDataLocalSource) Preconditions.checkNotNullFromComponent(dependencies.getUserSettings());
      }
    }

    /**
     * Passed to all three presenter factories.
     */
    private static final class EventMediatorProvider implements Provider<EventMediator> {
      private final MatchCenterDependencies dependencies;

      EventMediatorProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public EventMediator get() {
        return (EventMediator) Preconditions.checkNotNullFromComponent(dependencies.getEventMediator());
      }
    }

    /**
     * Used only by the main screen's presenter factory.
     */
    private static final class DiscussionsProvider implements Provider<GetUnreadDiscussionsCountInteractor> {
      private final MatchCenterDependencies dependencies;

      DiscussionsProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GetUnreadDiscussionsCountInteractor get() {
        return (GetUnreadDiscussionsCountInteractor) Preconditions.checkNotNullFromComponent(dependencies.getDiscussions());
      }
    }

    /**
     * Passed to all three presenter factories.
     */
    private static final class MatchesUseCaseProvider implements Provider<GetFavoriteMatchesInfoInteractor> {
      private final MatchCenterDependencies dependencies;

      MatchesUseCaseProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GetFavoriteMatchesInfoInteractor get() {
        return (GetFavoriteMatchesInfoInteractor) Preconditions.checkNotNullFromComponent(dependencies.getMatchesUseCase());
      }
    }

    /**
     * Given to no factory; it reaches only the main fragment, as a Lazy.
     */
    private static final class ScreensCounterProvider implements Provider<ScreensCounter> {
      private final MatchCenterDependencies dependencies;

      ScreensCounterProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ScreensCounter get() {
        return (ScreensCounter) Preconditions.checkNotNullFromComponent(dependencies.getScreensCounter());
      }
    }

    /**
     * Used only by RepositoryFactory.
     */
    private static final class NetworkSourceProvider implements Provider<MatchCenterNetworkSource> {
      private final MatchCenterDependencies dependencies;

      NetworkSourceProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public MatchCenterNetworkSource get() {
        return (MatchCenterNetworkSource) Preconditions.checkNotNullFromComponent(dependencies.getNetworkSource());
      }
    }

    /**
     * Given to the all-matches and live presenter factories but not to the main one.
     */
    private static final class MatchesInteractorProvider implements Provider<RemoveFavoriteMatchesInfoInteractor> {
      private final MatchCenterDependencies dependencies;

      MatchesInteractorProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RemoveFavoriteMatchesInfoInteractor get() {
        return (RemoveFavoriteMatchesInfoInteractor) Preconditions.checkNotNullFromComponent(dependencies.getMatchesInteractor());
      }
    }

    /**
     * Used by ResourceFactory and MatchesDataSourceFactory.
     */
    private static final class ResourceManagerProvider implements Provider<ResourceManager> {
      private final MatchCenterDependencies dependencies;

      ResourceManagerProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ResourceManager get() {
        return (ResourceManager) Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
      }
    }

    /**
     * Used only by RepositoryFactory.
     */
    private static final class ResultHandlerProvider implements Provider<ResultHandler> {
      private final MatchCenterDependencies dependencies;

      ResultHandlerProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ResultHandler get() {
        return (ResultHandler) Preconditions.checkNotNullFromComponent(dependencies.getResultHandler());
      }
    }

    /**
     * Given to the all-matches and live presenter factories.
     */
    private static final class MatchesSourceProvider implements Provider<SaveFavoriteMatchesInfoInteractor> {
      private final MatchCenterDependencies dependencies;

      MatchesSourceProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SaveFavoriteMatchesInfoInteractor get() {
        return (SaveFavoriteMatchesInfoInteractor) Preconditions.checkNotNullFromComponent(dependencies.getMatchesSource());
      }
    }

    /**
     * Used only by RepositoryFactory.
     */
    private static final class MainSettingsProvider implements Provider<SettingsLocalSource> {
      private final MatchCenterDependencies dependencies;

      MainSettingsProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SettingsLocalSource get() {
        return (SettingsLocalSource) Preconditions.checkNotNullFromComponent(dependencies.getMainSettings());
      }
    }

    /**
     * Reads getDatabaseRepository and is used only by RepositoryFactory.
     */
    private static final class DatabaseProvider implements Provider<FavoriteMatchesLocalDataSource> {
      private final MatchCenterDependencies dependencies;

      DatabaseProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FavoriteMatchesLocalDataSource get() {
        return (FavoriteMatchesLocalDataSource) Preconditions.checkNotNullFromComponent(dependencies.getDatabaseRepository());
      }
    }

    /**
     * Used only by the all-matches presenter factory.
     */
    private static final class AdsProvider implements Provider<GetTeaserAdInteractor> {
      private final MatchCenterDependencies dependencies;

      AdsProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GetTeaserAdInteractor get() {
        return (GetTeaserAdInteractor) Preconditions.checkNotNullFromComponent(dependencies.getAdsInteractor());
      }
    }

    /**
     * Given to the all-matches and live presenter factories.
     */
    private static final class ContentSubscriptionsProvider implements Provider<ContentSubscriptionManager> {
      private final MatchCenterDependencies dependencies;

      ContentSubscriptionsProvider(MatchCenterDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ContentSubscriptionManager get() {
        return (ContentSubscriptionManager) Preconditions.checkNotNullFromComponent(dependencies.getContentSubscriptions());
      }
    }
  }
}
