/*
 * Wraps network and settings calls in resultHandler.handle so that each one returns an
 * OperationResult instead of running unguarded. Loading tournaments first reads the stored time
 * zone from settings. It then sends that value, together with the caller's time zone, date and
 * match state, to the network source. The swipe-menu flag is written and read through the same
 * settings source.
 */
package com.valvorix.features.matches.feature_match_center.data.repository

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.core.core_database.domain.FavoriteMatchesLocalDataSource
import com.valvorix.core.core_network.source.MatchCenterNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository

class MatchesRepositoryImpl(
    private val resultHandler: ResultHandler,
    private val matchCenterNetworkSource: MatchCenterNetworkSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val favoriteMatchesLocalDataSource: FavoriteMatchesLocalDataSource,
) : MatchesRepository {

    override suspend fun loadTournamentsWithMatches(
        selectedDate: String,
        timeZone: String,
        matchState: MatchState,
    ): OperationResult<MatchCenterResponse> {
        // The settings read happens inside the handle block, so a failure while getting the stored
        // time zone reaches the caller as an OperationResult, the same as a network failure.
        return resultHandler.handle {
            // The stored time zone is passed alongside the requested one
            val localTimeZone = settingsLocalSource.getTimeZone()
            matchCenterNetworkSource.loadTournaments(
                selectedDate = selectedDate,
                currentTimeZone = localTimeZone,
                newTimeZone = timeZone,
                matchesState = matchState,
            )
        }.onFailure(onError = { it })
    }

    /**
     * The value is stored in settings, and getShownSwipeMenuFlag reads it back from there.
     */
    override suspend fun setShownSwipeMenuFlag(shown: Boolean): OperationResult<Unit> {
        return resultHandler.handle {
            settingsLocalSource.setShownSwipeMenuFlag(shown)
        }.onFailure(onError = { it })
    }

    /**
     * The stored flag comes back as the OperationResult's value, so settings errors are returned
     * rather than thrown.
     */
    override suspend fun getShownSwipeMenuFlag(): OperationResult<Boolean> {
        return resultHandler.handle {
            settingsLocalSource.getShownSwipeMenuFlag()
        }.onFailure(onError = { it })
    }
}
