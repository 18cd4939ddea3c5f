/*
 * Reads, updates and deletes a user profile through GraphQL operations on the shared ApolloClient,
 * and maps the returned profile fragments with UsersMapper.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.user.UserProfile
import com.valvorix.core.core_network.DeleteUserMutation
import com.valvorix.core.core_network.GetUserQuery
import com.valvorix.core.core_network.UpdateUserMutation
import com.valvorix.core.core_network.mapper.UsersMapper
import com.valvorix.core.core_network.source.UsersNetworkSource

/**
 * An unknown user or a refused change throws EmptyServerDataException named after its operation.
 */
class UsersNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val usersMapper: UsersMapper,
) : UsersNetworkSource {

    /**
     * A null user throws; a present one is mapped from its profile fragment.
     */
    override suspend fun getUser(userId: String): UserProfile =
        apolloClient.query(GetUserQuery(userId)).execute()
            .data?.user
            ?.let { usersMapper.map(it.userProfileFragment) }
            ?: throw EmptyServerDataException("GetUserQuery")

    /**
     * Returns the profile as the server sends it back after the change, not one built from the
     * arguments.
     */
    override suspend fun updateUser(userId: String, name: String, bio: String): UserProfile =
        apolloClient.mutation(UpdateUserMutation(userId, name, bio)).execute()
            .data?.updateUser
            ?.let { usersMapper.map(it.userProfileFragment) }
            ?: throw EmptyServerDataException("UpdateUserMutation")

    /**
     * Only an explicit true counts as success. False, a null field or missing data all throw.
     */
    override suspend fun deleteUser(userId: String) {
        if (apolloClient.mutation(DeleteUserMutation(userId)).execute().data?.deleteUser != true) {
            throw EmptyServerDataException("DeleteUserMutation")
        }
    }
}
