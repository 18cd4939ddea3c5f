package com.valvorix.features.tags.feature_tags_main.domain.model

import com.valvorix.common.common_models.domain.tags.TagCategory

/**
 * What the tag page shows of its tag: its kind, name and logo, and the id of the object it names.
 */
data class TagInfo(
    val category: TagCategory,
    val name: String,
    val logo: String,
    val objectId: String,
)
