package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * A player marker on the pitch: x and y are percents of the pitch width and height, y counted
 * from the bottom edge.
 */
data class MatchPlayerStatsUIModel(
    val playerID: String,
    val x: Double,
    val y: Double,
    val secondName: String,
    val rating: String,
    val isMatchPlayerBenchStatus: Boolean,
    val isMatchPlayerMotm: Boolean?,
    val isInjured: Boolean,
    val eventType: List<MatchSquadEventUIModel>,
    val expEvent: List<MatchSquadEventUIModel>,
)
