package com.valvorix.common.common_models.domain.match.match_broadcast

/**
 * One text broadcast message. text holds the message time; a message with no icon has a null
 * iconType.
 */
data class MatchBroadcast(
    val id: String,
    val text: String,
    val description: String?,
    val iconType: MatchBroadcastIconType?,
    val highlighted: Boolean,
)
