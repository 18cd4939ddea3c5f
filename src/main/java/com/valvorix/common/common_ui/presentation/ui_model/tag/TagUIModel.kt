package com.valvorix.common.common_ui.presentation.ui_model.tag

/**
 * A tag chip: its text, an optional image, and the tag opened on click (null when it opens
 * nothing).
 */
data class TagUIModel(
    val id: String,
    val title: String,
    val imageUrl: String? = null,
    val tagId: String? = null,
)
