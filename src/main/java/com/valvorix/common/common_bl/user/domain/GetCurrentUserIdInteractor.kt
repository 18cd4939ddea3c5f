/*
 * A single suspend call; GetCurrentUserIdInteractorImpl always reports success.
 */
package com.valvorix.common.common_bl.user.domain

import com.valvorix.common.common_models.domain.OperationResult

/**
 * The id of the signed-in user.
 */
interface GetCurrentUserIdInteractor {
    suspend fun execute(): OperationResult<String>
}
