package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * The match line of the "about the match" widget: state, kick-off time, venue and attendance.
 */
data class AboutMatchHeaderUIModel(
    val state: String,
    val isShowMatchTime: Boolean,
    val isMatchToday: Boolean,
    val matchTime: Long?,
    val officialInfo: String,
    val stadiumTagId: String,
    val spectatorsText: String,
)
