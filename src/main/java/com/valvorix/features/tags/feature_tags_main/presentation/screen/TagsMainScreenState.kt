package com.valvorix.features.tags.feature_tags_main.presentation.screen

import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagsTab

/**
 * The tag page: its tag once loaded, the tabs the tag has, and what the page was opened with.
 */
data class TagsMainScreenState(
    val tagId: String,
    val startTab: TagsTab? = null,
    val tagTournamentTour: Int? = null,
    val elementAnchorId: String? = null,
    val tabMatchesTimeMode: TabMatchesTimeMode? = null,
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val tagCategory: TagCategory? = null,
    val tagObjectName: String = "",
    val tagObjectLogo: String = "",
    val tagObjectId: String = "",
    val tabs: List<TagsTab> = emptyList(),
)
