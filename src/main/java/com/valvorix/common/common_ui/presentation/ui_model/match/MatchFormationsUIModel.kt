package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * Both teams on one pitch: each team's logo and formation name, and every player's marker.
 */
data class MatchFormationsUIModel(
    val id: String,
    val teamImage: String,
    val leftNameFormation: String,
    val rightTeamImage: String,
    val rightNameFormation: String,
    val players: List<MatchPlayerStatsUIModel>?,
) : ScreenItem(id)
