/*
 * A text-only timeline entry, the counterpart of MatchEndEvent.
 */
package com.valvorix.common.common_models.domain.match.match_events

data class MatchStartEvent(
    override val id: String,
    val eventText: String,
) : MatchEvent(id)
