package com.example.feature_search.presentation.screen.state

import com.valvorix.common.common_models.domain.tags.SearchTag

/**
 * The search screen: the text typed, and what the last search found. [results] is null while the
 * text is too short to search and until the first search over it answers.
 */
data class SearchState(
    val query: String = "",
    val loading: Boolean = false,
    val error: Boolean = false,
    val results: List<SearchTag>? = null,
)
