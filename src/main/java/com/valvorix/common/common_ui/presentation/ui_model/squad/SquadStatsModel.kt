package com.valvorix.common.common_ui.presentation.ui_model.squad

/**
 * A figure of a squad: its kind, its value and the tag that it opens, if any.
 */
data class SquadStatsModel(
    val type: Enum<*>,
    val value: Int,
    val teamTagId: String?,
)
