/*
 * Computes each new live-matches screen state from the previous one without mutating it: every
 * function copies the given state, and most then pass that copy to the mapper to rebuild
 * renderItems from the current favourites, subscriptions and loading/error flags. Callers must
 * keep the returned state.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.features.matches.feature_match_center.presentation.mapper.LiveScreenUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterItems

class LiveMatchesReducer(private val matchCenterMapper: LiveScreenUIMapper) {

    fun addFavoriteMatch(state: LiveMatchesScreenState, matchId: String): LiveMatchesScreenState {
        // The render list is built from the copy that already holds the new ID, not from the old
        // state. Adding an ID that is already present leaves the set unchanged but still rebuilds
        // the list.
        return state.copy(favoriteMatchesIds = state.favoriteMatchesIds + matchId).let {
            it.copy(renderItems = MatchCenterItems(matchCenterMapper.buildLiveItems(it)))
        }
    }

    fun removeFavoriteMatch(state: LiveMatchesScreenState, matchId: String): LiveMatchesScreenState {
        // Removing an ID that is not in the set leaves the set as it was.
        return state.copy(favoriteMatchesIds = state.favoriteMatchesIds - matchId).let {
            it.copy(renderItems = MatchCenterItems(matchCenterMapper.buildLiveItems(it)))
        }
    }

    fun setFavoriteMatches(
        state: LiveMatchesScreenState,
        favoriteMatchDataModels: List<FavoriteMatch>
    ): LiveMatchesScreenState {
        // Replaces the whole favourites set, and duplicate IDs collapse into one. renderItems
        // stays as it was until a later call rebuilds it.
        return state.copy(favoriteMatchesIds = favoriteMatchDataModels
            .map {
                it.matchId
            }.toSet())

    }

    fun onError(error: Throwable, state: LiveMatchesScreenState): LiveMatchesScreenState {
        // tournamentsMatches and both ID sets are kept, so the rebuild works from the last loaded
        // data.
        return state.copy(
            loading = false,
            error = true
        ).let {
            it.copy(renderItems = MatchCenterItems(matchCenterMapper.buildLiveItems(it)))
        }
    }

    fun onLoadingStarted(state: LiveMatchesScreenState): LiveMatchesScreenState {
        // Records when this load began. There is no rebuild here, so renderItems still holds the
        // previous list.
        return state.copy(
            loading = true,
            error = false,
            reloadTimeMs = System.currentTimeMillis()
        )
    }

    fun onMatchesLoaded(
        state: LiveMatchesScreenState,
        data: MatchCenterResponse
    ): LiveMatchesScreenState {
        val tournaments = data.tournaments
        val matches = tournaments.flatMap { it.matches }
        // Subscriptions come from each match's own flag and replace any set held locally. For
        // example, tournaments [a*, b] and [c*], where * marks a subscribed match, give {a, c}.
        val subscribedMatchesIds = matches.filter { it.isSubscribed }.map { it.id }.toSet()
        return state.copy(
            loading = false,
            error = false,
            tournamentsMatches = tournaments,
            subscribedMatchesIds = subscribedMatchesIds
        ).let {
            it.copy(renderItems = MatchCenterItems(matchCenterMapper.buildLiveItems(it)))
        }
    }

    fun addSubscribedMatch(state: LiveMatchesScreenState, matchId: String): LiveMatchesScreenState {
        return state.copy(subscribedMatchesIds = state.subscribedMatchesIds + matchId).let {
            it.copy(renderItems = MatchCenterItems(matchCenterMapper.buildLiveItems(it)))
        }
    }

    fun removeSubscribedMatch(state: LiveMatchesScreenState, matchId: String): LiveMatchesScreenState {
        return state.copy(subscribedMatchesIds = state.subscribedMatchesIds - matchId).let {
            it.copy(renderItems = MatchCenterItems(matchCenterMapper.buildLiveItems(it)))
        }
    }
}
