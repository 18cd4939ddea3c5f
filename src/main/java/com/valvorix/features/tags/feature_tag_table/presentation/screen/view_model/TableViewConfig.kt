package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.tags.TagCategory

/**
 * The tag whose table the tab shows: a tournament's, or a team's.
 */
data class TableViewConfig(
    val tagObjectId: String,
    val tagCategory: TagCategory?,
)
