/*
 * Icons a broadcast message can carry; EMPTY is a value of its own, apart from a null iconType.
 */
package com.valvorix.common.common_models.domain.match.match_broadcast

enum class MatchBroadcastIconType {
    EMPTY,
    ATTENTION,
    GOAL,
    RED_CARD,
    YELLOW_CARD,
    YELLOW_RED_CARD,
    SUBSTITUTION
}
