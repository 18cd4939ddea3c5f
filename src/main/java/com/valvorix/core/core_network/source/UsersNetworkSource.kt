/*
 * Read, update and delete of a user profile by id. An update sends both name and bio and returns a
 * UserProfile.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.user.UserProfile

/**
 * Users' profiles on the server.
 */
interface UsersNetworkSource {
    suspend fun getUser(userId: String): UserProfile

    suspend fun updateUser(userId: String, name: String, bio: String): UserProfile

    suspend fun deleteUser(userId: String)
}
