/*
 * Builds the squad tab's view model by hand from the app-wide dependencies. Each create call opens
 * the network once and shares one TeamsRepositoryImpl among the type, year, season and ranking
 * interactors. The line-up, loan and squad-statistics interactors take the teams network source
 * directly. The fragment passes in the tag ids, and the reducer is keyed by the tag object id.
 */
package com.valvorix.features.tags.feature_tag_squad.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.teams.data.PlayersPerGameRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.data.PlayersRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.data.SeasonPlayersRankStatsInteractorImpl
import com.valvorix.common.common_bl.teams.data.TeamRosterYearsInteractorImpl
import com.valvorix.common.common_bl.teams.data.TeamSeasonsInteractorImpl
import com.valvorix.common.common_bl.teams.data.TeamTypeInteractorImpl
import com.valvorix.common.common_bl.teams.data.TeamsRepositoryImpl
import com.valvorix.common.common_strings.R
import com.valvorix.core.core_ads.data.HeaderBannerAdInteractorImpl
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.TeamLineUpListInteractorImpl
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.TeamLoanPlayersInteractorImpl
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.TeamSquadStatisticsInteractorImpl
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.analytics.AnalyticsInteractorImpl
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadStateReducer
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModel

/**
 * The squad tab's graph over the app's [TagSquadDependencies].
 */
class TagSquadComponent(private val dependencies: TagSquadDependencies) {

    /**
     * Each call returns a new factory; the view model store decides how often create runs.
     */
    fun viewModelFactory(tagId: String, tagObjectId: String) = object : ViewModelProvider.Factory {
        // The SquadViewModel is cast to whatever T was asked for, so this factory serves only
        // requests for SquadViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = with(dependencies) {
            // apiClient, errorHandler, settings, analytics and navigator are the Java getters of
            // TagSquadDependencies, read as properties through with.
            val network = apiClient.network()
            val squads = network.teamsNetworkSource()
            // One repository instance serves every interactor that takes teams, so they all use
            // the same sources, error handler and settings.
            val teams = TeamsRepositoryImpl(network.matchSeasonNetworkSource(), network.statisticsNetworkSource(), squads, errorHandler, settings)
            SquadViewModel(
                tagId = tagId,
                tagObjectId = tagObjectId,
                analyticsInteractor = AnalyticsInteractorImpl(analytics),
                getHeaderBannerAdInteractor = HeaderBannerAdInteractorImpl(apiClient.context().getString(R.string.tags_header_banner_ad_unit_id)),
                navigator = navigator,
                stateReducer = SquadStateReducer(tagObjectId),
                eventMediator = apiClient.getEventMediator(),
                getTeamTypeInteractor = TeamTypeInteractorImpl(teams),
                getTeamRosterYearsInteractor = TeamRosterYearsInteractorImpl(teams),
                getTeamLineUpListInteractor = TeamLineUpListInteractorImpl(squads, errorHandler),
                getTeamLoanPlayersInteractor = TeamLoanPlayersInteractorImpl(squads, errorHandler),
                getTeamSeasonsInteractor = TeamSeasonsInteractorImpl(teams),
                getTeamSquadStatisticsInteractor = TeamSquadStatisticsInteractorImpl(squads, errorHandler),
                getSeasonPlayersRankStatsInteractor = SeasonPlayersRankStatsInteractorImpl(teams),
                getPlayersRankStatInteractor = PlayersRankStatInteractorImpl(teams),
                getPlayersPerGameRankStatInteractor = PlayersPerGameRankStatInteractorImpl(teams),
            ) as T
        }
    }
}
