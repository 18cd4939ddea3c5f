/*
 * States of a match before, during and after play, plus UNKNOWN.
 */
package com.valvorix.common.common_models.domain.match

enum class MatchState {
    MATCH_NOT_STARTED,
    MATCH_LIVE,
    MATCH_ENDED,
    MATCH_POSTPONED,
    MATCH_CANCELED,
    MATCH_ABANDONED,
    MATCH_DELAYED,
    UNKNOWN
}
