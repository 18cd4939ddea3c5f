/*
 * Records active subscriptions as (id, content type) pairs in memory and always reports success.
 */
package com.valvorix.core.core_content_subscriptions.data

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the subscriptions of this run of the app; no push service is set up to deliver them.
 */
class ContentSubscriptionManagerImpl : ContentSubscriptionManager {

    /**
     * A concurrent set, so coroutines on different threads can update it together; duplicates
     * collapse into one entry.
     */
    private val subscriptions = ConcurrentHashMap.newKeySet<Pair<String, ContentType>>()

    override suspend fun updateSubscription(id: String, contentType: ContentType, isActive: Boolean): OperationResult<Unit> {
        // Removing an absent pair, or adding one that is already there, changes nothing.
        if (isActive) subscriptions.add(id to contentType) else subscriptions.remove(id to contentType)
        return success(Unit)
    }
}
