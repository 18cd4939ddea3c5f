/*
 * Builds the dependency component for the match main screen. The Builder takes a required
 * MatchMainDependencies and creates MatchMainComponentImpl. Its initialize() wraps each needed
 * dependency getter in a provider and passes chats and state through module factories. inject()
 * gives MatchMainNewFragment a new view-model factory and a pages provider. Providers call the
 * dependency getters only when asked, so nothing external is read while the component is built.
 */
package com.valvorix.features.match.feature_match_main.di;

import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainNewFragment;
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainNewFragment_MembersInjector;
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainPagesProvider;
import com.valvorix.features.match.feature_match_main.presentation.screen.view_model.MatchMainViewModelFactory;
import dagger.internal.Preconditions;

public abstract class DaggerMatchMainComponent {

    /**
     * Only the dependencies are required; the module is filled in by build() when absent.
     */
    public static final class Builder {
        private MatchMainDependencies matchMainDependencies;
        private MatchMainModule matchMainModule;

        private Builder() {
        }

        public MatchMainComponent build() {
            // No Builder method assigns the module, so this branch always runs and each build()
            // gets a new MatchMainModule.
            if (this.matchMainModule == null) {
                this.matchMainModule = new MatchMainModule();
            }
            // Throws IllegalStateException if matchMainDependencies() was never called, so a
            // component cannot exist without its external dependencies.
            Preconditions.checkBuilderRequirement(this.matchMainDependencies, MatchMainDependencies.class);
            return new MatchMainComponentImpl(this.matchMainModule, this.matchMainDependencies);
        }

        public Builder matchMainDependencies(MatchMainDependencies matchMainDependencies) {
            // A null argument is rejected at once with NullPointerException instead of at build().
            // Returns this so the calls chain, as builder().matchMainDependencies(deps).build().
            this.matchMainDependencies = (MatchMainDependencies) Preconditions.checkNotNull(matchMainDependencies);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class MatchMainComponentImpl extends MatchMainComponent {
        private javax.inject.Provider chatsProvider;
        private javax.inject.Provider chatsUseCaseProvider;
        /**
         * Kept so the pages provider can read the ResourceManager directly at injection time,
         * since no provider is built for it.
         */
        private final MatchMainDependencies dependencies;
        private javax.inject.Provider discussionsProvider;
        private javax.inject.Provider eventMediatorProvider;
        private final MatchMainComponentImpl matchMainComponentImpl = this;
        private final MatchMainModule matchMainModule;
        private javax.inject.Provider navigationProvider;
        private javax.inject.Provider screensCounterProvider;
        private javax.inject.Provider stateProvider;
        private javax.inject.Provider userProvider;

        /**
         * Each of the six nested provider classes adapts one MatchMainDependencies getter to
         * javax.inject.Provider. get() calls the getter every time and throws NullPointerException
         * if it returns null.
         */
        private static final class ChatsProvider implements javax.inject.Provider {
            private final MatchMainDependencies matchMainDependencies;

            ChatsProvider(MatchMainDependencies matchMainDependencies) {
                this.matchMainDependencies = matchMainDependencies;
            }

            @Override // javax.inject.Provider
            public ChatsBusinessLogic get() {
                return (ChatsBusinessLogic) Preconditions.checkNotNullFromComponent(this.matchMainDependencies.getChatsBusinessLogic());
            }
        }

        private static final class DiscussionsProvider implements javax.inject.Provider {
            private final MatchMainDependencies matchMainDependencies;

            DiscussionsProvider(MatchMainDependencies matchMainDependencies) {
                this.matchMainDependencies = matchMainDependencies;
            }

            @Override // javax.inject.Provider
            public GetUnreadDiscussionsCountInteractor get() {
                // The getter is named for discussions business logic but must return the
                // unread-count interactor, which is the type cast here.
                return (GetUnreadDiscussionsCountInteractor) Preconditions.checkNotNullFromComponent(this.matchMainDependencies.getDiscussionsBusinessLogic());
            }
        }

        private static final class EventMediatorProvider implements javax.inject.Provider {
            private final MatchMainDependencies matchMainDependencies;

            EventMediatorProvider(MatchMainDependencies matchMainDependencies) {
                this.matchMainDependencies = matchMainDependencies;
            }

            @Override // javax.inject.Provider
            public EventMediator get() {
                return (EventMediator) Preconditions.checkNotNullFromComponent(this.matchMainDependencies.getEventMediator());
            }
        }

        private static final class NavigationProvider implements javax.inject.Provider {
            private final MatchMainDependencies matchMainDependencies;

            NavigationProvider(MatchMainDependencies matchMainDependencies) {
                this.matchMainDependencies = matchMainDependencies;
            }

            @Override // javax.inject.Provider
            public AppNavigator get() {
                return (AppNavigator) Preconditions.checkNotNullFromComponent(this.matchMainDependencies.getNavigationApi());
            }
        }

        private static final class ScreensCounterProvider implements javax.inject.Provider {
            private final MatchMainDependencies matchMainDependencies;

            ScreensCounterProvider(MatchMainDependencies matchMainDependencies) {
                this.matchMainDependencies = matchMainDependencies;
            }

            @Override // javax.inject.Provider
            public ScreensCounter get() {
                return (ScreensCounter) Preconditions.checkNotNullFromComponent(this.matchMainDependencies.getScreensCounter());
            }
        }

        private static final class UserProvider implements javax.inject.Provider {
            private final MatchMainDependencies matchMainDependencies;

            UserProvider(MatchMainDependencies matchMainDependencies) {
                this.matchMainDependencies = matchMainDependencies;
            }

            @Override // javax.inject.Provider
            public GetCurrentUserIdInteractor get() {
                return (GetCurrentUserIdInteractor) Preconditions.checkNotNullFromComponent(this.matchMainDependencies.getUserBusinessLogic());
            }
        }

        /**
         * Both values are created fresh for each injected fragment: first the view-model factory,
         * then the pages provider.
         */
        private MatchMainNewFragment injectMatchMainNewFragment(MatchMainNewFragment instance) {
            MatchMainNewFragment_MembersInjector.injectViewModelFactory(instance, createMatchMainViewModelFactory());
            MatchMainNewFragment_MembersInjector.injectMatchMainPagesProvider(instance, getMatchMainPagesProvider());
            return instance;
        }

        private MatchMainPagesProvider getMatchMainPagesProvider() {
            // The ResourceManager is read straight from the dependencies on each injection. A null
            // result throws NullPointerException before the pages provider is built.
            return MatchMainPagesProviderFactory.providePagesProvider(this.matchMainModule, (ResourceManager) Preconditions.checkNotNullFromComponent(this.dependencies.getResourceManager()));
        }

        private MatchMainViewModelFactory createMatchMainViewModelFactory() {
            // Passes seven providers rather than values, so dependency getters run only when the
            // view-model factory asks for them. The order is positional: navigation, screens
            // counter, event mediator, user, discussions, chats use case, state.
            return new MatchMainViewModelFactory(this.navigationProvider, this.screensCounterProvider, this.eventMediatorProvider, this.userProvider, this.discussionsProvider, this.chatsUseCaseProvider, this.stateProvider);
        }

        @Override // com.valvorix.features.match.feature_match_main.di.MatchMainComponent
        public void inject(MatchMainNewFragment target) {
            injectMatchMainNewFragment(target);
        }

        /**
         * Only wires providers and calls no getters. The chats provider must exist before the
         * use-case factory that wraps it, while the state factory needs only the module.
         */
        private void initialize(MatchMainModule matchMainModule, MatchMainDependencies matchMainDependencies) {
            this.navigationProvider = new NavigationProvider(matchMainDependencies);
            this.screensCounterProvider = new ScreensCounterProvider(matchMainDependencies);
            this.eventMediatorProvider = new EventMediatorProvider(matchMainDependencies);
            this.userProvider = new UserProvider(matchMainDependencies);
            this.discussionsProvider = new DiscussionsProvider(matchMainDependencies);
            // Held in a local so the same instance goes to the field and into the use-case
            // factory.
            ChatsProvider chatsProvider = new ChatsProvider(matchMainDependencies);
            this.chatsProvider = chatsProvider;
            this.chatsUseCaseProvider = MatchMainChatsUseCaseFactory.create(matchMainModule, chatsProvider);
            this.stateProvider = MatchMainStateFactory.create(matchMainModule);
        }

        /**
         * Stores the module and dependencies before initialize() so later injections can reach
         * them; constructing the providers here reads nothing from the dependencies yet.
         */
        private MatchMainComponentImpl(MatchMainModule matchMainModule, MatchMainDependencies matchMainDependencies) {
            this.matchMainModule = matchMainModule;
            this.dependencies = matchMainDependencies;
            initialize(matchMainModule, matchMainDependencies);
        }
    }
}
