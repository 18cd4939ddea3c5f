package com.valvorix.features.matches.feature_match_center.presentation.models

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The heading row of a tournament's matches; a click opens the tournament's tag. isLast marks a
 * heading with no matches under it.
 */
data class TournamentHeaderItem(
    val id: String,
    val tagId: String,
    val tournamentName: String,
    val tournamentLogoUrl: String,
    val expandable: Boolean,
    val isLast: Boolean,
) : ScreenItem(id)
