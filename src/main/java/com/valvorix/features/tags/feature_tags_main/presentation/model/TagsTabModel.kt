package com.valvorix.features.tags.feature_tags_main.presentation.model

import androidx.fragment.app.Fragment
import com.valvorix.common.common_models.domain.tags.TagsTab

/**
 * One tab of the tag page: which it is, its title and how its screen is made.
 */
data class TagsTabModel(
    val tab: TagsTab,
    val title: String,
    val factory: () -> Fragment,
)
