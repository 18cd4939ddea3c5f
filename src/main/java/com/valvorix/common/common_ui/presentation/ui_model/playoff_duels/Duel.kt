/*
 * A playoff duel row: both teams with their scores, and its matches, which are listed when
 * isExpanded is true.
 */
package com.valvorix.common.common_ui.presentation.ui_model.playoff_duels

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * One duel of a playoff round; unfolded, it lists its matches.
 */
data class Duel(
    val id: String,
    val homeTeamName: String,
    val homeTeamLogo: String,
    val homeScore: String,
    val awayTeamName: String,
    val awayTeamLogo: String,
    val awayScore: String,
    val isExpanded: Boolean,
    val matches: List<Match>,
) : ScreenItem(id) {
    /**
     * One match of the duel: its date and its score as text.
     */
    data class Match(
        val id: String,
        val date: String,
        val score: String,
    )
}
