/*
 * Contract for one unread total as an OperationResult; the implementation sums the chats'
 * unreadCount values.
 */
package com.valvorix.common.common_bl.discussions.domain

import com.valvorix.common.common_models.domain.OperationResult

/**
 * How many of the user's discussions have unread messages.
 */
interface GetUnreadDiscussionsCountInteractor {
    suspend fun execute(): OperationResult<Int>
}
