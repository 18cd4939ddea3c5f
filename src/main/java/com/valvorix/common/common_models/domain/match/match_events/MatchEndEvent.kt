/*
 * A text-only timeline entry, with no player or minute, like MatchStartEvent.
 */
package com.valvorix.common.common_models.domain.match.match_events

data class MatchEndEvent(
    override val id: String,
    val eventText: String,
) : MatchEvent(id)
