/*
 * Builds the match header's component. A Builder collects the required MatchHeaderDependencies and
 * a default MatchHeaderModule. The impl then builds a MatchHeaderViewModelFactory from nine
 * providers. Each provider fetches from the dependencies or asks the module only when called, so
 * the factory decides when and how often objects are made.
 */
package com.valvorix.features.match.feature_match_header.di;

import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.features.match.feature_match_header.presentation.screen.MatchHeaderFragment;
import com.valvorix.features.match.feature_match_header.presentation.screen.view_model.MatchHeaderViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point for building a MatchHeaderComponent from its dependencies.
 */
final class DaggerMatchHeaderComponent {
    private DaggerMatchHeaderComponent() {
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        private MatchHeaderModule matchHeaderModule;
        private MatchHeaderDependencies matchHeaderDependencies;

        private Builder() {
        }

        /**
         * A null argument fails here at once with a NullPointerException.
         */
        Builder matchHeaderDependencies(MatchHeaderDependencies matchHeaderDependencies) {
            this.matchHeaderDependencies = Preconditions.checkNotNull(matchHeaderDependencies);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if matchHeaderDependencies() was
         * never called.
         */
        MatchHeaderComponent build() {
            if (matchHeaderModule == null) {
                this.matchHeaderModule = new MatchHeaderModule();
            }
            Preconditions.checkBuilderRequirement(matchHeaderDependencies, MatchHeaderDependencies.class);
            return new MatchHeaderComponentImpl(matchHeaderModule, matchHeaderDependencies);
        }
    }

    /**
     * Every provider asks the module or the dependencies again on each get(); nothing is scoped.
     */
    private static final class MatchHeaderComponentImpl extends MatchHeaderComponent {
        private final MatchHeaderModule module;
        private final MatchHeaderDependencies dependencies;

        private MatchHeaderComponentImpl(MatchHeaderModule module, MatchHeaderDependencies dependencies) {
            this.module = module;
            this.dependencies = dependencies;
        }

        /**
         * Fetched and null-checked on every call, so the check, save and remove favourite
         * interactors each get whatever instance the dependencies return at that moment.
         */
        private MatchesRepository matchesRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.getMatchesRepository());
        }

        private MatchHeaderViewModelFactory createViewModelFactory() {
            // Arguments follow constructor order: navigator, state reducer, header interactor,
            // share-link interactor, subscription manager, the check, save and remove favourite
            // interactors, then the event mediator. The raw Provider casts drop type checks, so a
            // swapped pair still compiles and fails only with a ClassCastException where the value
            // is used.
            return new MatchHeaderViewModelFactory(
                    (Provider) () -> Preconditions.checkNotNullFromComponent(dependencies.getNavigator()),
                    (Provider) () -> module.provideStateReducer(Preconditions.checkNotNullFromComponent(dependencies.getResourceManager())),
                    (Provider) () -> module.provideGetMatchHeaderInteractor(Preconditions.checkNotNullFromComponent(dependencies.getApiClient()).network().matchNetworkSource()),
                    (Provider) () -> module.provideGetPageShareLinkInteractor(),
                    (Provider) () -> Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor()),
                    (Provider) () -> module.provideCheckMatchFavoriteStatusInteractor(matchesRepository()),
                    (Provider) () -> module.provideSaveFavoriteMatchesInfoInteractor(matchesRepository()),
                    (Provider) () -> module.provideRemoveFavoriteMatchesInfoInteractor(matchesRepository()),
                    (Provider) () -> Preconditions.checkNotNullFromComponent(dependencies.getEventMediator()));
        }

        @Override
        public void inject(MatchHeaderFragment fragment) {
            // The factory is built during inject with no lazy wrapper, so each fragment gets its
            // own factory.
            fragment.viewModelFactory = createViewModelFactory();
        }
    }
}
