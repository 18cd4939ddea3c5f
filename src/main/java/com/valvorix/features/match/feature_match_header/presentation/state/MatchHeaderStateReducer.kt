/*
 * Produces each new header state from the previous one. showError and showLoading start from a
 * default state, so they drop data, renderedData, the share link and the favorite flag. The other
 * methods copy the given state and change only their own fields. Only updateHeaderData and
 * updateFavoriteAndRender call the mapper; the rest patch fields directly.
 */
package com.valvorix.features.match.feature_match_header.presentation.state

import com.valvorix.common.common_models.domain.match_new.MatchDetails
import com.valvorix.features.match.feature_match_header.presentation.mapper.MatchHeaderUIMapper

internal class MatchHeaderStateReducer(
    private val matchHeaderUIMapper: MatchHeaderUIMapper,
) {
    fun showError(error: Throwable): MatchHeaderScreenState = MatchHeaderScreenState(error = error)

    fun showLoading(): MatchHeaderScreenState = MatchHeaderScreenState(loading = true)

    /**
     * Sets the flag without remapping, so renderedData still shows the previous favorite until
     * updateFavoriteAndRender or updateHeaderData runs.
     */
    fun updateFavoriteMatch(state: MatchHeaderScreenState, isFavoriteMatch: Boolean): MatchHeaderScreenState =
        state.copy(
            isFavoriteMatch = isFavoriteMatch
        )

    fun updateLoadingChangeSubscriptionStatus(
        loadingChangeSubscriptionStatus: Boolean,
        state: MatchHeaderScreenState
    ): MatchHeaderScreenState =
        state.copy(
            loadingChangeSubscriptionStatus = loadingChangeSubscriptionStatus
        )

    fun updateFavoriteAndRender(state: MatchHeaderScreenState, isFavoriteMatch: Boolean): MatchHeaderScreenState {
        // The mapper reads from newState, not state, so it sees the new flag; data is still null
        // if no details have arrived.
        val newState = state.copy(isFavoriteMatch = isFavoriteMatch)
        return newState.copy(
            renderedData = matchHeaderUIMapper.map(
                match = newState.data,
                isFavorite = newState.isFavoriteMatch
            )
        )
    }

    fun updateShareLink(state: MatchHeaderScreenState, shareLink: String): MatchHeaderScreenState =
        state.copy(shareLink = shareLink)

    fun updateHeaderSubscriptionStatus(
        state: MatchHeaderScreenState, isSubscribed: Boolean
    ): MatchHeaderScreenState {
        // Patches the subscription in both the raw and the rendered model instead of remapping;
        // each copy is skipped while its target is null.
        val newData = state.data?.copy(isSubscribed = isSubscribed)
        val newState = state.copy(data = newData)
        val updatedRenderedData = newState.renderedData?.copy(isSubscribed = isSubscribed)
        return newState.copy(renderedData = updatedRenderedData)
    }

    /**
     * Uses the favorite flag already in state, so a favorite set before details arrive is kept in
     * the first render.
     */
    fun updateHeaderData(
        state: MatchHeaderScreenState, headerData: MatchDetails
    ): MatchHeaderScreenState =
        state.copy(
            loading = false,
            error = null,
            renderedData = matchHeaderUIMapper.map(
                match = headerData,
                isFavorite = state.isFavoriteMatch
            ),
            data = headerData
        )
}
