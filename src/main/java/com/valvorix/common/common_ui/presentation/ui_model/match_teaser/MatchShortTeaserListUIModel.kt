package com.valvorix.common.common_ui.presentation.ui_model.match_teaser

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The swipeable row of short teaser cards, three matches to a card.
 */
data class MatchShortTeaserListUIModel(
    val items: List<MatchShortTeaserCardUIModel>,
) : ScreenItem("match_short_teaser_list_item_id")
