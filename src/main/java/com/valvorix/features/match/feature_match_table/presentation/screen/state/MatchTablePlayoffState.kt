package com.valvorix.features.match.feature_match_table.presentation.screen.state

/**
 * The playoff part of the table tab: the shown round and the unfolded duels.
 */
data class MatchTablePlayoffState(
    val selectedDuelId: String = "",
    val expandedIds: List<String> = emptyList(),
)
