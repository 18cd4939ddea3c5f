/*
 * Ties a card or a goal to a player by playerId, so the squad views can show it.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * An event of one player in the squad views: a card or a goal.
 */
data class MatchSquadEventUIModel(
    val playerId: String,
    val type: Type,
) {
    enum class Type {
        GOAL,
        OWN_GOAL,
        YELLOW_CARD,
        RED_CARD,
        RED_AFTER_YELLOW,
    }
}
