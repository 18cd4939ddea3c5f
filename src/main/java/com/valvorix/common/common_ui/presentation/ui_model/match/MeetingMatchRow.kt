/*
 * One earlier meeting of the two teams: an info line and both sides.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class MeetingMatchRow(
    val id: String,
    val info: String,
    val homeInfo: MeetingTeamInfoUIModel,
    val awayInfo: MeetingTeamInfoUIModel,
)
