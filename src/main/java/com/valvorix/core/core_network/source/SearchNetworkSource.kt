/*
 * One call that turns a free-text query into typed search tags.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.tags.SearchTag

interface SearchNetworkSource {
    /** The teams, tournaments and players whose names hold [query]. */
    suspend fun search(query: String): List<SearchTag>
}
