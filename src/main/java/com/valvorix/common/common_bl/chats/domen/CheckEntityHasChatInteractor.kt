/*
 * Answers, as an OperationResult, whether the entity with entityId has a chat.
 */
package com.valvorix.common.common_bl.chats.domen

import com.valvorix.common.common_models.domain.OperationResult

interface CheckEntityHasChatInteractor {
    suspend fun execute(entityId: String): OperationResult<Boolean>
}
