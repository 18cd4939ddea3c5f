/*
 * Reads the stored user id and wraps it with success(), so this call never returns a failure
 * OperationResult, whatever the id is.
 */
package com.valvorix.common.common_bl.user.data

import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

/**
 * An empty id while nobody is signed in.
 */
class GetCurrentUserIdInteractorImpl(
    private val userDataLocalSource: UserDataLocalSource,
) : GetCurrentUserIdInteractor {
    override suspend fun execute() = success(userDataLocalSource.getUserId())
}
