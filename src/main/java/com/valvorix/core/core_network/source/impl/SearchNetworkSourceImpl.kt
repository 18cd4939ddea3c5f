/*
 * Runs SearchQuery and turns each returned tag with a known category into a SearchTag.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.tags.SearchTag
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.core_network.SearchQuery
import com.valvorix.core.core_network.source.SearchNetworkSource

/**
 * A tag of a category the app does not know is left out.
 */
class SearchNetworkSourceImpl(
    private val apolloClient: ApolloClient,
) : SearchNetworkSource {

    override suspend fun search(query: String): List<SearchTag> =
        apolloClient.query(SearchQuery(query)).execute()
            .data?.search?.tags
            ?.mapNotNull { tag ->
                val category = TagCategory.entries.firstOrNull { it.name == tag.category } ?: return@mapNotNull null
                // A null logo becomes an empty string.
                SearchTag(tag.id, tag.tagId, tag.name, tag.logo.orEmpty(), category)
            }
            ?: throw EmptyServerDataException("SearchQuery")
}
