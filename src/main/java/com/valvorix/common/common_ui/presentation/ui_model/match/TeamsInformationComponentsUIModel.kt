package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUIModel

/**
 * The tags of the selected team: country, team, tournament and rank.
 */
data class TeamsInformationComponentsUIModel(
    val id: String,
    val tags: List<TagUIModel>,
) : ScreenItem(id)
