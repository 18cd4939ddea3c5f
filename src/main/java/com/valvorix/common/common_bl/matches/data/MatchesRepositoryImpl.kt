/*
 * Serves match data from two places: the local favorite-matches store and the remote match
 * sources. Every method makes a single data-source call inside resultHandler.handle and returns
 * what that chain yields, so callers get the handler's result type rather than raw values. Teaser
 * lookups and filter-option lookups first read the user's language from the settings source and
 * pass it along with the id. Favorite operations and the two filtered queries take no language.
 * The class keeps no state beyond the injected sources, so its methods can be called in any order.
 */
package com.valvorix.common.common_bl.matches.data

import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_database.domain.FavoriteMatchesLocalDataSource
import com.valvorix.core.core_network.models.TeamMatchesFilter
import com.valvorix.core.core_network.models.TournamentMatchesFilter
import com.valvorix.core.core_network.source.MatchesNetworkSource
import com.valvorix.core.core_network.source.TabMatchesNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * All dependencies come in through the constructor, and the class never creates or replaces them.
 */
class MatchesRepositoryImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val matchesNetworkSource: MatchesNetworkSource,
    private val tabMatchesNetworkSource: TabMatchesNetworkSource,
    private val resultHandler: ResultHandler,
    private val favoriteMatchesLocalDataSource: FavoriteMatchesLocalDataSource
) : MatchesRepository {

    /**
     * Answers from the local store only, so checking whether a match is a favorite makes no
     * network request.
     */
    override suspend fun checkMatchFavoriteStatus(matchId: String) =
        resultHandler.handle {
            favoriteMatchesLocalDataSource.isMatchFavorite(matchId)
        }.onFailure { it }

    override suspend fun getTournamentTeaserMatches(tournamentId: String) =
        resultHandler.handle {
            // The language is read inside the block passed to the handler on every call, so a
            // changed setting applies to the next request instead of being fixed when the
            // repository is built.
            val language = settingsLocalSource.getLanguage()
            matchesNetworkSource.getTournamentMatches(tournamentId, language)
        }.onFailure { it }

    override suspend fun getMatchesTournamentFiltersData(id: String) =
        resultHandler.handle {
            val language = settingsLocalSource.getLanguage()
            // Filter options come from the tab network source, while the teaser lists come from
            // matchesNetworkSource; the id is passed through unchanged.
            tabMatchesNetworkSource.getTournamentFilters(id, language)
        }.onFailure { it }

    override suspend fun removeFavoriteMatchData(matchId: String) =
        resultHandler.handle {
            favoriteMatchesLocalDataSource.removeFavoriteMatch(matchId)
        }.onFailure { it }

    override suspend fun getFilteredTeamMatches(intent: TeamMatchesFilter) =
        resultHandler.handle {
            // No language is read here, unlike the teaser and filter-option methods; the filter
            // object is forwarded exactly as given.
            tabMatchesNetworkSource.getFilteredTeamMatches(intent)
        }.onFailure { it }

    override suspend fun getPopularTeaserMatches() =
        resultHandler.handle {
            val language = settingsLocalSource.getLanguage()
            matchesNetworkSource.getPopularMatches(language)
        }.onFailure { it }

    override suspend fun getTeamTeaserMatches(teamId: String) =
        resultHandler.handle {
            val language = settingsLocalSource.getLanguage()
            matchesNetworkSource.getTeamMatches(teamId, language)
        }.onFailure { it }

    override suspend fun getFavoriteMatchesInfo() =
        resultHandler.handle {
            favoriteMatchesLocalDataSource.getFavoriteMatches()
        }.onFailure { it }

    /**
     * Saving and removing favorites both go straight to the local store, and this class does no
     * duplicate check before saving.
     */
    override suspend fun saveFavoriteMatchData(matchData: FavoriteMatch) =
        resultHandler.handle {
            favoriteMatchesLocalDataSource.saveFavoriteMatch(matchData)
        }.onFailure { it }

    override suspend fun getTeamShortTeaserMatches(teamId: String) =
        resultHandler.handle {
            val language = settingsLocalSource.getLanguage()
            // Same steps as getTeamTeaserMatches, but it calls the network source's short
            // team-matches request.
            matchesNetworkSource.getTeamShortMatches(teamId, language)
        }.onFailure { it }

    override suspend fun getMatchesTeamFiltersData(id: String) =
        resultHandler.handle {
            val language = settingsLocalSource.getLanguage()
            tabMatchesNetworkSource.getTeamFilters(id, language)
        }.onFailure { it }

    override suspend fun getPlayerTeaserMatches(playerId: String) =
        resultHandler.handle {
            val language = settingsLocalSource.getLanguage()
            matchesNetworkSource.getPlayerMatches(playerId, language)
        }.onFailure { it }

    override suspend fun getFilteredTournamentMatches(intent: TournamentMatchesFilter) =
        resultHandler.handle {
            // As with getFilteredTeamMatches, the filter goes through without a language lookup.
            tabMatchesNetworkSource.getFilteredTournamentMatches(intent)
        }.onFailure { it }
}
