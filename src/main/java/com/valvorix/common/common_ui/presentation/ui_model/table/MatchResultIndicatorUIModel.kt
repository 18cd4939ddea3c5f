/*
 * Wraps one result; TableTeamItemUIModel keeps a list of these as lastResults.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

/**
 * The result of one of a team's last matches.
 */
data class MatchResultIndicatorUIModel(
    val type: Type,
) {
    enum class Type {
        WIN,
        LOSE,
        DRAW,
    }
}
