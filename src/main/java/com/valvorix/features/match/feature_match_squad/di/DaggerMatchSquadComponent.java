/*
 * Builds the squad tab's object graph by hand. Builder takes the required dependencies, creates a
 * default MatchSquadModule and returns an implementation whose inject() gives the fragment a lazy
 * view model factory. That factory holds three lambdas, for the navigator, the reducer and the
 * interactor. Each call to one of them builds its objects afresh from the module and the
 * dependencies.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.features.match.feature_match_squad.presentation.screen.MatchSquadFragment;
import com.valvorix.features.match.feature_match_squad.presentation.screen.view_model.MatchSquadViewModelFactory;
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenStateReducer;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point for building a MatchSquadComponent from its dependencies.
 */
final class DaggerMatchSquadComponent {
    private DaggerMatchSquadComponent() {
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        private MatchSquadModule matchSquadModule;
        private MatchSquadDependencies matchSquadDependencies;

        private Builder() {
        }

        Builder matchSquadDependencies(MatchSquadDependencies matchSquadDependencies) {
            // A null argument throws NullPointerException here rather than at build().
            this.matchSquadDependencies = Preconditions.checkNotNull(matchSquadDependencies);
            return this;
        }

        MatchSquadComponent build() {
            // Builder has no setter for the module, so a new default module is always used.
            if (matchSquadModule == null) {
                this.matchSquadModule = new MatchSquadModule();
            }
            // Throws IllegalStateException when matchSquadDependencies() was never called.
            Preconditions.checkBuilderRequirement(matchSquadDependencies, MatchSquadDependencies.class);
            return new MatchSquadComponentImpl(matchSquadModule, matchSquadDependencies);
        }
    }

    /**
     * Nothing is scoped: every get() asks the module for new mappers.
     */
    private static final class MatchSquadComponentImpl extends MatchSquadComponent {
        private final MatchSquadModule module;
        private final MatchSquadDependencies dependencies;

        private MatchSquadComponentImpl(MatchSquadModule module, MatchSquadDependencies dependencies) {
            this.module = module;
            this.dependencies = dependencies;
        }

        private MatchSquadScreenStateReducer screenStateReducer() {
            // checkNotNullFromComponent throws NullPointerException if the dependencies return
            // null for a required object.
            ResourceManager resourceManager = Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            // This reducer's field, line-up and player-stats mappers share one common mapper and
            // one name mapper; the next call makes new ones.
            MatchSquadCommonUIMapper commonUIMapper = module.provideMatchSquadCommonUIMapper(resourceManager);
            PersonNameUIMapper personNameUIMapper = module.providePersonNameUIMapper();
            // The field and line-up mappers feed the main mapper, which the squad UI mapper wraps;
            // that mapper and the player-stats bottom sheet mapper make up the reducer.
            return module.provideMatchSquadState(
                    module.provideMatchSquadUIMapper(module.provideMatchSquadMainUIMapper(
                            commonUIMapper,
                            module.provideMatchSquadFieldUIMapper(commonUIMapper, resourceManager, personNameUIMapper),
                            module.provideMatchSquadLineUpUIMapper(commonUIMapper, resourceManager, personNameUIMapper),
                            resourceManager)),
                    module.provideMatchPlayerStatsBottomSheetUIMapper(resourceManager, commonUIMapper, personNameUIMapper));
        }

        private MatchSquadViewModelFactory createViewModelFactory() {
            // Each time it is called, the interactor lambda builds a repository from a new
            // ResultHandler, the match network source and the settings.
            return new MatchSquadViewModelFactory(
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getNavigator()),
                    this::screenStateReducer,
                    () -> module.provideMatchSquadInteractor(module.provideMatchSquadRepository(
                            new ResultHandler(),
                            Preconditions.checkNotNullFromComponent(dependencies.getApiClient()).network().matchNetworkSource(),
                            Preconditions.checkNotNullFromComponent(dependencies.getSettings()))));
        }

        @Override
        public void inject(MatchSquadFragment fragment) {
            // DoubleCheck.lazy creates the factory on the first get() and returns that same
            // instance afterwards, so each injected fragment builds at most one factory.
            fragment.factoryCreator = DoubleCheck.lazy((Provider) this::createViewModelFactory);
        }
    }
}
