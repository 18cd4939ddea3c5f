/*
 * Sends each ProfileInteractor call to UsersNetworkSource inside resultHandler.handle, which
 * yields the declared OperationResult. The user id is passed in on every call, so this class holds
 * no current user of its own.
 */
package com.valvorix.common.common_bl.user.data

import com.valvorix.common.common_bl.user.domain.ProfileInteractor
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.UsersNetworkSource

class ProfileInteractorImpl(
    private val usersNetworkSource: UsersNetworkSource,
    private val resultHandler: ResultHandler,
) : ProfileInteractor {
    override suspend fun getProfile(userId: String) = resultHandler.handle { usersNetworkSource.getUser(userId) }

    override suspend fun updateProfile(userId: String, name: String, bio: String) =
        resultHandler.handle { usersNetworkSource.updateUser(userId, name, bio) }

    override suspend fun deleteAccount(userId: String) = resultHandler.handle { usersNetworkSource.deleteUser(userId) }
}
