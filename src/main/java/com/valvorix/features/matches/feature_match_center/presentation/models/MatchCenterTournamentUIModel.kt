/*
 * Holds one tournament's display fields as a screen item, using its id as the item id.
 */
package com.valvorix.features.matches.feature_match_center.presentation.models

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The private expanded and disabled flags still count in the generated equals, hashCode and copy.
 */
data class MatchCenterTournamentUIModel(
    val id: String,
    val tagId: String,
    val tournamentName: String,
    val tournamentLogo: String,
    private val expanded: Boolean,
    private val disabled: Boolean,
) : ScreenItem(itemId = id)
