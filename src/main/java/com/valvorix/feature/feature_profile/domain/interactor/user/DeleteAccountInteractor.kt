/*
 * Deletes an account as a chain over OperationResult: get the current user id, delete that account
 * on the server, then clear the stored id.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.ProfileInteractor
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

/**
 * Deletes the signed-in user's account on the server, then signs the user out.
 */
interface DeleteAccountInteractor {
    suspend fun execute(): OperationResult<Unit>
}

class DeleteAccountInteractorImpl(
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val profileInteractor: ProfileInteractor,
    private val userDataLocalSource: UserDataLocalSource,
) : DeleteAccountInteractor {
    /**
     * A failure at any step skips the rest. If the id lookup fails, deleteAccount never runs. If
     * the deletion fails, the local id is kept and the user stays signed in. Saving "" also sets
     * the authorized flow to false.
     */
    override suspend fun execute(): OperationResult<Unit> =
        getCurrentUserIdInteractor.execute()
            .flatMapSuspend { userId -> profileInteractor.deleteAccount(userId) }
            .map { userDataLocalSource.saveUserId("") }
}
