/*
 * Builds the MatchComponent graph by hand in Dagger's generated style. A Builder collects
 * MatchDependencies and a MatchHomeModule, and MatchComponentImpl wires providers for the mappers,
 * the screen state and MatchViewModelFactory. Host services are read from MatchDependencies inside
 * lambdas, so each get() reads them again instead of reading them once at construction. inject
 * hands the fragment a Lazy, so nothing beyond the providers is built until that Lazy is first
 * read.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.AboutMatchUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBettingOddsMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.MatchEventMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.MatchSquadWidgetMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.PenaltyShootoutMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.TeamsInformationUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.core_network.di.NetworkComponentApi;
import com.valvorix.features.match.feature_match_home.presentation.mapper.BroadcastWidgetUIMapper;
import com.valvorix.features.match.feature_match_home.presentation.mapper.MatchHomeStateMapper;
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment;
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment_MembersInjector;
import com.valvorix.features.match.feature_match_home.presentation.screen.view_model.MatchViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point for building a MatchComponent from its dependencies.
 */
final class DaggerMatchComponent {
    private DaggerMatchComponent() {
    }

    /**
     * This is the only entry point; MatchComponent.create calls it, sets the dependencies and
     * builds.
     */
    static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        private MatchHomeModule matchHomeModule;
        private MatchDependencies matchDependencies;

        private Builder() {
        }

        /**
         * A null argument is rejected at once with NullPointerException instead of failing later
         * in build.
         */
        Builder matchDependencies(MatchDependencies matchDependencies) {
            this.matchDependencies = Preconditions.checkNotNull(matchDependencies);
            return this;
        }

        MatchComponent build() {
            // The Builder has no module setter, so the first build creates a MatchHomeModule and
            // later builds from the same Builder reuse it.
            if (matchHomeModule == null) {
                this.matchHomeModule = new MatchHomeModule();
            }
            // Throws IllegalStateException if matchDependencies was never set.
            Preconditions.checkBuilderRequirement(matchDependencies, MatchDependencies.class);
            return new MatchComponentImpl(matchHomeModule, matchDependencies);
        }
    }

    /**
     * The mapper graph is built from the module's factories; nothing is scoped, so every get()
     * builds new mappers.
     */
    private static final class MatchComponentImpl extends MatchComponent {
        private final MatchHomeModule module;
        private final MatchDependencies dependencies;
        private final Provider<ResourceManager> resourceManagerProvider;
        private final Provider<MatchSquadCommonUIMapper> squadCommonProvider;
        private final Provider<PersonNameUIMapper> personNameProvider;
        private final Provider<MatchSquadUIMapper> squadMainProvider;
        private final Provider<MatchStatisticsMapper> statisticsProvider;
        private final Provider<MeetingsHistoryUIMapper> meetingsProvider;
        private final Provider<TeamsInformationUIMapper> teamsInformationProvider;
        private final Provider<PenaltyShootoutMapper> penaltyShootoutProvider;

        /**
         * The providers are created in dependency order, because each factory below takes
         * providers assigned above it. Each line must therefore stay below the providers it
         * receives.
         */
        private MatchComponentImpl(MatchHomeModule module, MatchDependencies dependencies) {
            this.module = module;
            this.dependencies = dependencies;
            // Reads the ResourceManager from the host on every get() and throws
            // NullPointerException if the host returns null.
            this.resourceManagerProvider = () -> Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            this.squadCommonProvider = MatchSquadResourceMapperFactory.create(module, resourceManagerProvider);
            // A method reference: each get() calls providePersonNameUIMapper again.
            this.personNameProvider = module::providePersonNameUIMapper;
            Provider sectionProvider = MatchSquadSectionMapperFactory.create(module, squadCommonProvider, resourceManagerProvider, personNameProvider);
            Provider lineUpProvider = MatchSquadLineUpUIMapperFactory.create(module, squadCommonProvider, resourceManagerProvider, personNameProvider);
            this.squadMainProvider = MatchSquadContentMapperFactory.create(module, squadCommonProvider, sectionProvider, lineUpProvider, resourceManagerProvider);
            this.statisticsProvider = MatchHeaderMapperFactory.create(module, resourceManagerProvider);
            // The date format is read from the ApiClient each time this provider is asked, not
            // captured now.
            this.meetingsProvider = MatchDateMapperFactory.create(module, (Provider) () -> dependencies.getApiClient().dateFormat(), resourceManagerProvider);
            // The team information mapper is built from the module on each get(), using the
            // ResourceManager that the provider yields at that time.
            this.teamsInformationProvider = MatchTagMapperFactory.create(module, (Provider) () -> module.provideTeamInformationUIMapper(resourceManagerProvider.get()), resourceManagerProvider);
            this.penaltyShootoutProvider = MatchStateMapperFactory.create(module);
        }

        /**
         * Built anew on each call: one ResourceManager read feeds the mappers built inline, and
         * each stored provider contributes one get().
         */
        private MatchHomeStateMapper matchHomeStateMapper() {
            ResourceManager resourceManager = resourceManagerProvider.get();
            // The broadcast message mapper is built first because the broadcast widget mapper
            // takes it as its only input.
            BroadcastWidgetUIMapper broadcastWidgetUIMapper = module.provideMatchBroadcastWidgetUIMapper(module.provideMatchBroadcastMessageUIMapper(resourceManager));
            MatchEventMapper eventMapper = module.provideMatchEventsWidgetUIMapper(resourceManager);
            AboutMatchUIMapper aboutMatchUIMapper = module.provideAboutMatchWidgetUIMapper(resourceManager);
            MatchBettingOddsMapper bettingOddsMapper = module.provideMatchBettingOddsUIMapper();
            return module.provideMatchScreenUIMapper(penaltyShootoutProvider.get(), meetingsProvider.get(), eventMapper,
                    statisticsProvider.get(), teamsInformationProvider.get(), aboutMatchUIMapper,
                    module.provideMatchHomeTabTableUIMapper(module.provideTableItemsUIMapper(resourceManager)),
                    squadMainProvider.get(), broadcastWidgetUIMapper, bettingOddsMapper);
        }

        /**
         * Builds the mapper for the player-stats bottom sheet from the same squad-common and
         * person-name providers that the squad mappers use.
         */
        private MatchSquadWidgetMapper bottomSheetMapper() {
            return module.provideMatchPlayerStatsBottomSheetUIMapper(resourceManagerProvider.get(), squadCommonProvider.get(), personNameProvider.get());
        }

        /**
         * The network API is resolved once, when the factory is built, and the ApiClient null
         * check fires at that point. Every other argument is a lambda that is resolved each time
         * the factory asks for it.
         */
        private MatchViewModelFactory createViewModelFactory() {
            NetworkComponentApi network = Preconditions.checkNotNullFromComponent(dependencies.getApiClient()).network();
            // Each screen-state request builds a new state mapper and bottom-sheet mapper through
            // the methods above. Each interactor request builds a new repository from the captured
            // network sources plus the settings and the error handler.
            return new MatchViewModelFactory(
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getNavigator()),
                    () -> module.provideMatchScreenState(matchHomeStateMapper(), bottomSheetMapper()),
                    () -> module.provideGetMatchHomeTabDataInteractor(module.provideMatchHomeTabDataRepository(
                            network.matchNetworkSource(), network.matchSeasonNetworkSource(),
                            Preconditions.checkNotNullFromComponent(dependencies.getSettings()),
                            Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()))),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getEventMediator()),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getBannerAdInteractor()),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getBettingOddsAdInteractor()));
        }

        @Override
        public void inject(MatchHomeFragment fragment) {
            // DoubleCheck.lazy builds the factory on the first get() of the injected Lazy and
            // returns that same instance afterwards. A second inject call gets a separate Lazy and
            // therefore a separate factory.
            MatchHomeFragment_MembersInjector.injectAndroidInjector(fragment, DoubleCheck.lazy((Provider) this::createViewModelFactory));
        }
    }
}
