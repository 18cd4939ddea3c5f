/*
 * Builds the broadcast tab's component. A Builder collects the required
 * MatchBroadcastDependencies, makes a MatchBroadcastModule when none was set, and hands both to
 * MatchBroadcastComponentImpl. Injection gives a fragment a lazy factory creator. The factory
 * receives suppliers for the state reducer, the navigator and the use case, and each supplier
 * builds or fetches its object only when called.
 */
package com.valvorix.features.match.feature_match_broadcast.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.MatchBroadcastFragment;
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastStateReducer;
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model.MatchBroadcastViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point for building a MatchBroadcastComponent from its dependencies.
 */
final class DaggerMatchBroadcastComponent {
    private DaggerMatchBroadcastComponent() {
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        private MatchBroadcastModule matchBroadcastModule;
        private MatchBroadcastDependencies matchBroadcastDependencies;

        private Builder() {
        }

        /**
         * A null argument fails here at once with a NullPointerException.
         */
        Builder matchBroadcastDependencies(MatchBroadcastDependencies matchBroadcastDependencies) {
            this.matchBroadcastDependencies = Preconditions.checkNotNull(matchBroadcastDependencies);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if matchBroadcastDependencies() was
         * never called; the module needs no setup.
         */
        MatchBroadcastComponent build() {
            if (matchBroadcastModule == null) {
                this.matchBroadcastModule = new MatchBroadcastModule();
            }
            Preconditions.checkBuilderRequirement(matchBroadcastDependencies, MatchBroadcastDependencies.class);
            return new MatchBroadcastComponentImpl(matchBroadcastModule, matchBroadcastDependencies);
        }
    }

    /**
     * Nothing is scoped: every get() asks the module for a new reducer and interactor.
     */
    private static final class MatchBroadcastComponentImpl extends MatchBroadcastComponent {
        private final MatchBroadcastModule module;
        private final MatchBroadcastDependencies dependencies;

        private MatchBroadcastComponentImpl(MatchBroadcastModule module, MatchBroadcastDependencies dependencies) {
            this.module = module;
            this.dependencies = dependencies;
        }

        /**
         * Each call builds a new chain: the message mapper feeds the UI mapper, which feeds the
         * reducer. All three share the one ResourceManager, which is fetched and null-checked on
         * every call.
         */
        private MatchBroadcastStateReducer stateReducer() {
            ResourceManager resourceManager = Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            return module.provideMatchBroadcastStateHolder(
                    module.provideMatchBroadcastUIMapper(resourceManager, module.provideMatchBroadcastMessageUIMapper(resourceManager)));
        }

        /**
         * Nothing is resolved until the factory calls these suppliers. Each call of the third
         * builds a new repository with its own ResultHandler over the API client's match network
         * source.
         */
        private MatchBroadcastViewModelFactory createViewModelFactory() {
            return new MatchBroadcastViewModelFactory(
                    this::stateReducer,
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getNavigator()),
                    () -> module.provideMatchBroadcastUseCase(module.provideMatchBroadcastRepository(
                            Preconditions.checkNotNullFromComponent(dependencies.getApiClient()).network().matchNetworkSource(),
                            new ResultHandler())));
        }

        @Override
        public void inject(MatchBroadcastFragment fragment) {
            // DoubleCheck.lazy builds the factory on the fragment's first get() and returns that
            // same factory afterwards. Each inject makes a new lazy, so two fragments never share
            // a factory.
            fragment.factoryCreator = DoubleCheck.lazy((Provider) this::createViewModelFactory);
        }
    }
}
