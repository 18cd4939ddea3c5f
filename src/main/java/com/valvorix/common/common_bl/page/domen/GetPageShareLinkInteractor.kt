/*
 * One suspend call maps a PageShareLinkIntent to a String link wrapped in OperationResult, which
 * the caller must unwrap.
 */
package com.valvorix.common.common_bl.page.domen

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.core.core_network.models.PageShareLinkIntent

/**
 * The web link to share for a page of the app.
 */
interface GetPageShareLinkInteractor {
    suspend fun execute(pageIntentId: PageShareLinkIntent): OperationResult<String>
}
