package com.valvorix.common.common_models.domain.tags

/**
 * A tag that a search found: a team, a tournament or a player. [id] is the object's own id,
 * [tagId] the id of its tag page.
 */
data class SearchTag(
    val id: String,
    val tagId: String,
    val name: String,
    val logo: String,
    val category: TagCategory,
)
