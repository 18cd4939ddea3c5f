/*
 * Builds the table tab's object graph. Builder requires the dependencies and creates a default
 * FeatureMatchTableModule. inject() gives the fragment a view model factory made from four
 * providers, for the navigator, reducer, event mediator and interactor. Each provider builds its
 * object afresh from the module whenever the factory calls it.
 */
package com.valvorix.features.match.feature_match_table.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.features.match.feature_match_table.presentation.screen.MatchTableFragment;
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenStateReducer;
import com.valvorix.features.match.feature_match_table.presentation.screen.view_model.MatchTableViewModelFactory;
import com.valvorix.features.match.feature_match_table.presentation.screen.view_model.MatchTableViewModelFactory2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point for building a FeatureMatchTableComponent from its dependencies.
 */
final class DaggerFeatureMatchTableComponent {
    private DaggerFeatureMatchTableComponent() {
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        private FeatureMatchTableModule featureMatchTableModule;
        private MatchTableDependencies matchTableDependencies;

        private Builder() {
        }

        Builder featureMatchTableDependencies(MatchTableDependencies matchTableDependencies) {
            // A null argument fails here with NullPointerException.
            this.matchTableDependencies = Preconditions.checkNotNull(matchTableDependencies);
            return this;
        }

        FeatureMatchTableComponent build() {
            // There is no setter for the module, so a new default one is always used.
            if (featureMatchTableModule == null) {
                this.featureMatchTableModule = new FeatureMatchTableModule();
            }
            // Throws IllegalStateException when the dependencies were never set.
            Preconditions.checkBuilderRequirement(matchTableDependencies, MatchTableDependencies.class);
            return new FeatureMatchTableComponentImpl(featureMatchTableModule, matchTableDependencies);
        }
    }

    /**
     * Nothing is scoped: every get() asks the module for new mappers, reducer and interactor.
     */
    private static final class FeatureMatchTableComponentImpl extends FeatureMatchTableComponent {
        private final FeatureMatchTableModule module;
        private final MatchTableDependencies dependencies;

        private FeatureMatchTableComponentImpl(FeatureMatchTableModule module, MatchTableDependencies dependencies) {
            this.module = module;
            this.dependencies = dependencies;
        }

        private ApiClient apiClient() {
            // Asked for again on every call; a null client throws NullPointerException.
            return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
        }

        private MatchTableScreenStateReducer screenStateReducer() {
            ResourceManager resourceManager = Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            // The table rows come from the items mapper over the table items UI mapper. The
            // playoff data comes from the playoff mapper over the duels mapper, using the client's
            // date format. Both feed the tab mapper, which the reducer wraps.
            return module.provideMatchTableScreenStateReducer(module.provideMatchTableTabUIMapper(
                    module.provideMatchTableItemsMapper(module.provideTableItemsUIMapper(resourceManager)),
                    module.providePlayoffTableMapper(module.providePlayoffDuelsUIMapper(resourceManager, apiClient().dateFormat()))));
        }

        @Override
        public void inject(MatchTableFragment fragment) {
            // The trailing get() makes the factory at injection time, not lazily as in the squad
            // tab, and the cast gives it the field's type. The interactor provider builds a
            // repository over the match and season network sources, the settings and a new
            // ResultHandler.
            fragment.viewModelFactory = (MatchTableViewModelFactory) MatchTableViewModelFactory2.create(
                    (Provider) () -> Preconditions.checkNotNullFromComponent(dependencies.getNavigator()),
                    (Provider) this::screenStateReducer,
                    (Provider) () -> apiClient().getEventMediator(),
                    (Provider) () -> module.provideMatchTableTabInteractor(module.provideMatchTableTabRepository(
                            new ResultHandler(),
                            apiClient().network().matchNetworkSource(),
                            apiClient().network().matchSeasonNetworkSource(),
                            Preconditions.checkNotNullFromComponent(dependencies.getSettings())))).get();
        }
    }
}
