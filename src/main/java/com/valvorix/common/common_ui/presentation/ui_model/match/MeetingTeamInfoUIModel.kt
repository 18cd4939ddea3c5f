/*
 * One side of an earlier meeting: full and short name, score and icon.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class MeetingTeamInfoUIModel(
    val name: String,
    val score: String,
    val iconUrl: String,
    val shortName: String,
)
