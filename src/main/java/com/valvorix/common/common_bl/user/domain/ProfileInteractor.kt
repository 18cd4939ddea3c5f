/*
 * Three suspend calls keyed by a user id String, each returning OperationResult; updateProfile
 * sends name and bio together and returns a UserProfile.
 */
package com.valvorix.common.common_bl.user.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.user.UserProfile

/**
 * Users' profiles: reading one, saving the user's own name and bio, deleting the account.
 */
interface ProfileInteractor {
    suspend fun getProfile(userId: String): OperationResult<UserProfile>

    suspend fun updateProfile(userId: String, name: String, bio: String): OperationResult<UserProfile>

    suspend fun deleteAccount(userId: String): OperationResult<Unit>
}
