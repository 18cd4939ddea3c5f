/*
 * Holds what the match header screen needs at one moment: the raw match details, the display model
 * mapped from them, the favorite and subscription-loading flags, the share link, loading and
 * error.
 */
package com.valvorix.features.match.feature_match_header.presentation.state

import com.valvorix.common.common_models.domain.match_new.MatchDetails
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderData

/**
 * renderedData is derived from data and isFavoriteMatch by the reducer, so it can lag behind
 * either until a reducer method remaps it.
 */
internal data class MatchHeaderScreenState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val shareLink: String = "",
    val renderedData: MatchHeaderData? = null,
    val data: MatchDetails? = null,
    val loadingChangeSubscriptionStatus: Boolean = false,
    val isFavoriteMatch: Boolean = false,
)
