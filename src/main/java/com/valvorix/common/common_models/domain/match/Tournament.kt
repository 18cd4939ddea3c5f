package com.valvorix.common.common_models.domain.match

/**
 * A tournament heading a group of matches; isExpandable tells that it has matches to show.
 */
data class Tournament(
    val id: String,
    val tagId: String,
    val name: String,
    val logo: String,
    val isExpandable: Boolean,
)
