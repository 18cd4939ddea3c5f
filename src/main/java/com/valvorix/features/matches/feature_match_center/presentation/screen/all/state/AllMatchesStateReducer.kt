/*
 * Produces a new AllMatchesScreenState for each screen event without changing the input. Most
 * methods copy the state with the changed fields, then rebuild renderItems by passing that updated
 * copy to AllScreenUIMapper.buildAllScreenItems, so the list reflects the new favourite,
 * subscription, ad or tournament data. setFavoriteMatches, startLoading and refreshSelectedDate
 * change fields only and leave renderItems as it was until a later rebuilding call.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.state

import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterItems

class AllMatchesStateReducer(
    private val allMatchCenterUIMapper: AllScreenUIMapper,
) {

    /**
     * Adding an id already in the set leaves the set unchanged, but the items are still rebuilt.
     */
    fun addFavoriteMatch(state: AllMatchesScreenState, matchId: String): AllMatchesScreenState {
        // Items are built from resultState rather than state, so the mapper sees the id that was
        // just added.
        return state.copy(favoriteMatchesIds = state.favoriteMatchesIds + matchId).let { resultState ->
            resultState.copy(
                renderItems = MatchCenterItems(
                    items = allMatchCenterUIMapper.buildAllScreenItems(
                        state = resultState,
                    ),
                ),
            )
        }
    }

    /**
     * Removing an id that is not in the set leaves the set unchanged; the items are rebuilt either
     * way.
     */
    fun removeFavoriteMatch(state: AllMatchesScreenState, matchId: String): AllMatchesScreenState {
        return state.copy(favoriteMatchesIds = state.favoriteMatchesIds - matchId).let { resultState ->
            resultState.copy(
                renderItems = MatchCenterItems(
                    items = allMatchCenterUIMapper.buildAllScreenItems(
                        state = resultState,
                    ),
                ),
            )
        }
    }

    fun setFavoriteMatches(
        state: AllMatchesScreenState,
        favoriteMatchDataModels: List<FavoriteMatch>,
    ): AllMatchesScreenState {
        // Replaces the whole set from the list, so duplicate match ids collapse into one entry;
        // renderItems is not rebuilt here.
        return state.copy(favoriteMatchesIds = favoriteMatchDataModels.map { it.matchId }.toSet())
    }

    /**
     * Clears loading and the live count and sets error, then rebuilds the items from that updated
     * state.
     */
    fun onError(error: Throwable, state: AllMatchesScreenState): AllMatchesScreenState {
        return state.copy(
            loading = false,
            error = true,
            liveMatchesCount = 0,
        ).let { resultState ->
            resultState.copy(
                renderItems = MatchCenterItems(
                    items = allMatchCenterUIMapper.buildAllScreenItems(
                        state = resultState,
                    ),
                ),
            )
        }
    }

    /**
     * Records the requested date and stamps reloadTimeMs with the current wall-clock time;
     * renderItems keeps its previous content.
     */
    fun startLoading(state: AllMatchesScreenState, date: Long): AllMatchesScreenState {
        return state.copy(
            loading = true,
            error = false,
            selectedDate = date,
            reloadTimeMs = System.currentTimeMillis(),
        )
    }

    fun updateMatches(
        state: AllMatchesScreenState,
        data: MatchCenterResponse,
    ): AllMatchesScreenState {
        // A null live count in the response becomes 0.
        val liveMatchesCount = data.liveMatchesCount ?: 0
        val tournaments = data.tournaments
        // Subscription ids come only from the response, as every match flagged isSubscribed across
        // all tournaments, so ids added earlier with addSubscribedMatch but not flagged in the
        // response are dropped.
        val subscribedMatchesIds = tournaments
            .flatMap { tournament -> tournament.matches }
            .filter { match -> match.isSubscribed }
            .map { match -> match.id }
            .toSet()

        return state.copy(
            loading = false,
            error = false,
            liveMatchesCount = liveMatchesCount,
            tournamentsMatches = tournaments,
            subscribedMatchesIds = subscribedMatchesIds,
        ).let { resultState ->
            resultState.copy(
                renderItems = MatchCenterItems(
                    items = allMatchCenterUIMapper.buildAllScreenItems(
                        state = resultState,
                    ),
                ),
            )
        }
    }

    /**
     * Follows the same rebuild pattern as addFavoriteMatch, applied to subscribedMatchesIds.
     */
    fun addSubscribedMatch(state: AllMatchesScreenState, matchId: String): AllMatchesScreenState =
        state.copy(subscribedMatchesIds = state.subscribedMatchesIds + matchId).let { resultState ->
            resultState.copy(
                renderItems = MatchCenterItems(
                    items = allMatchCenterUIMapper.buildAllScreenItems(
                        state = resultState,
                    ),
                ),
            )
        }

    fun removeSubscribedMatch(state: AllMatchesScreenState, matchId: String): AllMatchesScreenState =
        state.copy(subscribedMatchesIds = state.subscribedMatchesIds - matchId).let { resultState ->
            resultState.copy(
                renderItems = MatchCenterItems(
                    items = allMatchCenterUIMapper.buildAllScreenItems(
                        state = resultState,
                    ),
                ),
            )
        }

    /**
     * A null ad clears adTeaserModel and still rebuilds the items.
     */
    fun updateAdTeaser(
        state: AllMatchesScreenState,
        ad: TeaserAd?,
    ): AllMatchesScreenState = state.copy(adTeaserModel = ad).let { resultState ->
        resultState.copy(
            renderItems = MatchCenterItems(
                items = allMatchCenterUIMapper.buildAllScreenItems(
                    state = resultState,
                ),
            ),
        )
    }

    /**
     * Resets selectedDate to the current time in milliseconds without starting a load or
     * rebuilding items.
     */
    fun refreshSelectedDate(
        state: AllMatchesScreenState,
    ) = state.copy(
        selectedDate = System.currentTimeMillis(),
    )
}
