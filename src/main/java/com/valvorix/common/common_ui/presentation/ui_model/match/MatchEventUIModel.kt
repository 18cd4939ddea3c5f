/*
 * Timeline marker data for one match event; the type picks the mark drawn, and text is empty
 * unless given.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * One mark on the events timeline. isTeamFirst is true for the home side, false for the away side
 * and null for events of the whole match (start, break, end, shootout).
 */
data class MatchEventUIModel(
    val id: String,
    val isTeamFirst: Boolean?,
    val time: String,
    val isSelected: Boolean,
    val text: String = "",
    val type: Type,
) {
    /**
     * Unlike the detail card's Goal, which uses an isPenalty flag, a scored penalty has its own
     * PENALTY_GOAL type here.
     */
    enum class Type {
        YELLOW_CARD,
        RED_CARD,
        RED_AFTER_YELLOW,
        SUBSTITUTION,
        GOAL,
        PENALTY_GOAL,
        BREAK,
        PENALTY_SHOOTOUT,
        MATCH_START,
        MATCH_END,
    }
}
