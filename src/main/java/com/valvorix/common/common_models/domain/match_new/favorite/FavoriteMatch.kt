package com.valvorix.common.common_models.domain.match_new.favorite

/**
 * A match the user keeps in favourites. startTime is in milliseconds, 0 when unknown; isToNotify
 * tells that the user also wants notifications about it.
 */
data class FavoriteMatch(
    val matchId: String,
    val startTime: Long = 0L,
    val isToNotify: Boolean = false,
)
