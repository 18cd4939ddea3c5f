package com.valvorix.core.core_content_subscriptions.domain.interactor

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.OperationResult

/**
 * The user's subscriptions to content: the clubs, players and tournaments they follow.
 */
interface ContentSubscriptionManager {
    /** Turns the notifications about the content [id] on or off. */
    suspend fun updateSubscription(id: String, contentType: ContentType, isActive: Boolean): OperationResult<Unit>
}
