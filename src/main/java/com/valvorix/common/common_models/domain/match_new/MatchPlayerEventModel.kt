/*
 * A player's event badge: a kind and a minute.
 */
package com.valvorix.common.common_models.domain.match_new

/**
 * Something a player did in a match, at the given minute.
 */
data class MatchPlayerEventModel(
    val type: Type,
    val minute: Int,
) {
    /**
     * OWN_GOAL and RED_AFTER_YELLOW are kinds of their own, not flags on GOAL or RED_CARD.
     */
    enum class Type {
        GOAL,
        OWN_GOAL,
        YELLOW_CARD,
        RED_CARD,
        RED_AFTER_YELLOW,
        SUBSTITUTION
    }
}
