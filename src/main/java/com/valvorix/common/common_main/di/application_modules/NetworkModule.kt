/*
 * Maps concrete business-logic classes to the interfaces that other code depends on. Every
 * function returns the object it is given, unchanged, so the only effect is the static type the
 * caller sees, and one instance is reachable under both its implementation type and its interface.
 * The factory classes each hold one NetworkModule, call one of these functions from their get()
 * and then null-check the result. The module keeps no state, so it does not matter which instance
 * a factory receives.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.chats.data.ChatsBusinessLogicImpl
import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic
import com.valvorix.common.common_bl.content.data.ClubFeedInteractorImpl
import com.valvorix.common.common_bl.content.data.FeedInteractorImpl
import com.valvorix.common.common_bl.content.data.ModerationInteractorImpl
import com.valvorix.common.common_bl.content.data.VotingInteractorImpl
import com.valvorix.common.common_bl.content.domain.ClubFeedInteractor
import com.valvorix.common.common_bl.content.domain.FeedInteractor
import com.valvorix.common.common_bl.content.domain.ModerationInteractor
import com.valvorix.common.common_bl.content.domain.VotingInteractor
import com.valvorix.common.common_bl.settings.data.OnboardingRepositoryImpl
import com.valvorix.common.common_bl.settings.domain.OnboardingRepository
import com.valvorix.common.common_bl.sport.data.ClubInteractorImpl
import com.valvorix.common.common_bl.sport.data.MatchInteractorImpl
import com.valvorix.common.common_bl.sport.data.PlayersInteractorImpl
import com.valvorix.common.common_bl.sport.data.StandingsInteractorImpl
import com.valvorix.common.common_bl.sport.data.TournamentsInteractorImpl
import com.valvorix.common.common_bl.sport.data.TransfersInteractorImpl
import com.valvorix.common.common_bl.sport.domain.ClubInteractor
import com.valvorix.common.common_bl.sport.domain.MatchInteractor
import com.valvorix.common.common_bl.sport.domain.PlayersInteractor
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor
import com.valvorix.common.common_bl.teams.data.TeamsRepositoryImpl
import com.valvorix.common.common_bl.teams.domain.TeamsRepository
import com.valvorix.common.common_bl.user.data.GetCurrentUserIdInteractorImpl
import com.valvorix.common.common_bl.user.data.ProfileInteractorImpl
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.ProfileInteractor
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_content_subscriptions.data.ContentSubscriptionManagerImpl
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManagerImpl

/**
 * Binds the interactors and repositories to the types that the features ask for.
 */
class NetworkModule {
    /**
     * Used by NetworkModuleBindConfigInteractorFactory: the SubscriptionsManagerImpl comes in and
     * is returned as SubscriptionsManager.
     */
    fun bindConfigInteractor(configInteractorImpl: SubscriptionsManagerImpl): SubscriptionsManager = configInteractorImpl

    /**
     * Input and output are both ResultHandler, so this returns the handler with no change of type.
     */
    fun bindErrorHandler(errorHandlerImpl: ResultHandler): ResultHandler = errorHandlerImpl

    /**
     * Exposes GetCurrentUserIdInteractorImpl, which DependenciesModuleProvideUserInteractorFactory
     * builds, as GetCurrentUserIdInteractor.
     */
    fun bindUserInteractor(userInteractorImpl: GetCurrentUserIdInteractorImpl): GetCurrentUserIdInteractor = userInteractorImpl

    fun bindOnboardingRepository(onboardingRepositoryImpl: OnboardingRepositoryImpl): OnboardingRepository = onboardingRepositoryImpl

    fun bindModerationInteractor(moderationInteractorImpl: ModerationInteractorImpl): ModerationInteractor = moderationInteractorImpl

    /**
     * The VotingInteractorImpl accepted here is the type that
     * DependenciesModuleProvideVotingInteractorFactory produces.
     */
    fun bindVotingInteractor(votingInteractorImpl: VotingInteractorImpl): VotingInteractor = votingInteractorImpl

    fun bindFeedInteractor(feedInteractorImpl: FeedInteractorImpl): FeedInteractor = feedInteractorImpl

    /**
     * Only the parameter and return types matter to callers: the ContentSubscriptionManagerImpl is
     * returned as ContentSubscriptionManager.
     */
    fun bindFavoritesInteractor(
        favoritesInteractorImpl: ContentSubscriptionManagerImpl,
    ): ContentSubscriptionManager = favoritesInteractorImpl

    fun bindPlayersInteractor(playersInteractorImpl: PlayersInteractorImpl): PlayersInteractor = playersInteractorImpl

    /**
     * TeamsRepositoryImpl comes back typed as TeamsRepository;
     * NetworkModuleBindTeamsInteractorFactory is the caller shown.
     */
    fun bindTeamsInteractor(teamsInteractorImpl: TeamsRepositoryImpl): TeamsRepository = teamsInteractorImpl

    /**
     * Binds TournamentsInteractorImpl, which is a separate type from the TournamentsRepositoryImpl
     * built by DependenciesModuleProvideTournamentsRepositoryFactory.
     */
    fun bindTournamentsInteractor(tournamentsInteractorImpl: TournamentsInteractorImpl): TournamentsInteractor = tournamentsInteractorImpl

    fun bindStandingsInteractor(standingsInteractorImpl: StandingsInteractorImpl): StandingsInteractor = standingsInteractorImpl

    fun bindMatchInteractor(matchInteractorImpl: MatchInteractorImpl): MatchInteractor = matchInteractorImpl

    /**
     * NavigationModule calls this to turn a ProfileInteractorImpl into a ProfileInteractor.
     */
    fun bindProfileInteractor(profileInteractorImpl: ProfileInteractorImpl): ProfileInteractor = profileInteractorImpl

    /**
     * Takes the TransfersInteractorImpl that DependenciesModuleProvideTransfersInteractorFactory
     * builds and returns it as TransfersInteractor.
     */
    fun bindTransfersInteractor(transfersInteractorImpl: TransfersInteractorImpl): TransfersInteractor = transfersInteractorImpl

    fun bindClubInteractor(clubInteractorImpl: ClubInteractorImpl): ClubInteractor = clubInteractorImpl

    fun bindClubFeedInteractor(clubFeedInteractorImpl: ClubFeedInteractorImpl): ClubFeedInteractor = clubFeedInteractorImpl

    /**
     * ChatsBusinessLogicImpl is returned as ChatsBusinessLogic, and no other conversion happens.
     */
    fun bindChatInteractor(chatInteractorImpl: ChatsBusinessLogicImpl): ChatsBusinessLogic = chatInteractorImpl
}
