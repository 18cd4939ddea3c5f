package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayerNationality
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/**
 * A player or coach row of the squad list; playerId is the tag opened on click.
 */
data class MatchPlayerUIModel(
    val id: String,
    val playerId: String,
    val name: String,
    val photoUrl: String,
    val playerNumber: String = "",
    val countries: List<MatchSquadPlayerNationality> = emptyList(),
    val position: String,
    val isInjured: Boolean = false,
    val events: List<MatchSquadEventUIModel> = emptyList(),
    val subtitle: String = "",
    val borderDrawItemType: BorderDrawItemType,
    val isCoach: Boolean = false,
) : ScreenItem(id)
