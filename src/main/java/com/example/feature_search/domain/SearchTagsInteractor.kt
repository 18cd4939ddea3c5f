/*
 * Searches tags for a query. The implementation calls the network source's search inside
 * ResultHandler.handle, and the OperationResult it gets back is what the view model splits into
 * results or error.
 */
package com.example.feature_search.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.tags.SearchTag
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.SearchNetworkSource

interface SearchTagsInteractor {
    suspend fun execute(query: String): OperationResult<List<SearchTag>>
}

class SearchTagsInteractorImpl(
    private val networkSource: SearchNetworkSource,
    private val resultHandler: ResultHandler,
) : SearchTagsInteractor {
    override suspend fun execute(query: String) = resultHandler.handle { networkSource.search(query) }
}
