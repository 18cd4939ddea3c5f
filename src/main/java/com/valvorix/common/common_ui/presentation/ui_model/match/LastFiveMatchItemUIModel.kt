/*
 * One past match: its date and both teams with their scores.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class LastFiveMatchItemUIModel(
    val id: String,
    val date: String,
    val homeTeam: LastFiveTeamUIModel,
    val awayTeam: LastFiveTeamUIModel,
)
