/*
 * Answers every share-link request with a failed OperationResult from asFailure. It wraps an
 * UnsupportedOperationException naming the requested page and makes no network call.
 */
package com.valvorix.features.match.feature_match_header.data

import com.valvorix.common.common_bl.page.domen.GetPageShareLinkInteractor
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.result_api.asFailure
import com.valvorix.core.core_network.models.PageShareLinkIntent

/**
 * The API the app talks to has no operation that gives a page's web link, so no link is known and
 * the header keeps its share button hidden.
 */
internal class GetPageShareLinkInteractorImpl : GetPageShareLinkInteractor {
    /**
     * The failure is returned rather than thrown, so callers meet it on their usual failure path.
     */
    override suspend fun execute(pageIntentId: PageShareLinkIntent): OperationResult<String> =
        asFailure(UnsupportedOperationException("No share link for $pageIntentId"))
}
