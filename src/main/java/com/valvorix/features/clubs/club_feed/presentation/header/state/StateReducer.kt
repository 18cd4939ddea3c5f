/*
 * Builds each new ClubFeedHeaderState from the previous one without mutating it, so the caller
 * keeps the current state and passes it in on every change. Methods that touch matches, favorites
 * or the ad rebuild renderItems through the shared mapper from data, favoriteMatchesIds and
 * teaserAd together. startLoading and withError instead return a fresh state that discards data,
 * favorites and the ad.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.state

import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper

internal class StateReducer(private val matchShortTeaserUIMapper: MatchShortTeaserUIMapper) {

    /**
     * Rebuilds the teasers from the current data and favorites. If the mapper returns null,
     * renderItems becomes null here.
     */
    fun withTeaserAd(oldState: ClubFeedHeaderState, teaserAd: TeaserAd?): ClubFeedHeaderState {
        return oldState.copy(
            renderItems = matchShortTeaserUIMapper.createTeaserModel(
                matches = oldState.data,
                teaserAd = teaserAd,
                favoriteMatchesIds = oldState.favoriteMatchesIds,
            ),
            teaserAd = teaserAd,
        )
    }

    fun withError(error: Throwable): ClubFeedHeaderState {
        return ClubFeedHeaderState(
            error = error,
        )
    }

    /**
     * Set.plus returns an equal set when the id is already present, so a duplicate add only
     * rebuilds identical teasers.
     */
    fun addFavoriteMatch(oldState: ClubFeedHeaderState, matchId: String): ClubFeedHeaderState {
        val updatedFavoriteMatchIds = oldState.favoriteMatchesIds.plus(matchId)
        val tempState = oldState.copy(
            favoriteMatchesIds = updatedFavoriteMatchIds,
        )
        // Rebuild the teasers so the favorite markers reflect the updated ids
        return tempState.copy(
            renderItems = matchShortTeaserUIMapper.createTeaserModel(
                matches = oldState.data,
                teaserAd = oldState.teaserAd,
                favoriteMatchesIds = tempState.favoriteMatchesIds,
            ),
        )
    }

    fun removeFavoriteMatch(oldState: ClubFeedHeaderState, matchId: String): ClubFeedHeaderState {
        val updatedFavoriteMatchIds = oldState.favoriteMatchesIds.minus(matchId)
        val tempState = oldState.copy(
            favoriteMatchesIds = updatedFavoriteMatchIds,
        )
        // Rebuild the teasers so the favorite markers reflect the updated ids
        return tempState.copy(
            renderItems = matchShortTeaserUIMapper.createTeaserModel(
                matches = oldState.data,
                teaserAd = oldState.teaserAd,
                favoriteMatchesIds = tempState.favoriteMatchesIds,
            ),
        )
    }

    /**
     * Replaces the whole favorite set, and toSet collapses duplicate ids. renderItems are not
     * rebuilt here, so they show the new ids only after the next rebuilding call.
     */
    fun withFavoriteMatches(oldState: ClubFeedHeaderState, favoriteMatchDataModels: List<FavoriteMatch>): ClubFeedHeaderState {
        return oldState.copy(
            favoriteMatchesIds = favoriteMatchDataModels.map { it.matchId }.toSet(),
        )
    }

    fun startLoading(): ClubFeedHeaderState {
        return ClubFeedHeaderState(
            loading = true,
            reloadTimeMs = System.currentTimeMillis(),
        )
    }

    /**
     * If the mapper returns null, the old state comes back untouched. In that case data is not
     * stored and loading keeps its previous value, for example true after startLoading.
     */
    fun withData(oldState: ClubFeedHeaderState, data: List<Match>): ClubFeedHeaderState {
        val teasers = matchShortTeaserUIMapper.createTeaserModel(
            matches = data,
            favoriteMatchesIds = oldState.favoriteMatchesIds,
        ) ?: return oldState

        return oldState.copy(
            renderItems = teasers,
            data = data,
            loading = false,
        )
    }

    /**
     * Only the timestamp changes, and every other field carries over.
     */
    fun updateReloadTime(oldState: ClubFeedHeaderState): ClubFeedHeaderState {
        return oldState.copy(
            reloadTimeMs = System.currentTimeMillis(),
        )
    }
}
