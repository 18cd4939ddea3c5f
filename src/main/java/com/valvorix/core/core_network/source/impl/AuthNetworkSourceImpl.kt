/*
 * Runs the email sign-in, sign-up, reset-code and confirmation mutations over Apollo. Every
 * response passes through authData, which returns the data or converts the response into an
 * exception. Sign-in and confirmation then map the shared AuthResult fragment into an
 * AuthResponse, while sign-up and reset only check a Boolean answer.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.ConfirmEmailMutation
import com.valvorix.core.core_network.SendPasswordResetCodeMutation
import com.valvorix.core.core_network.SignInByEmailMutation
import com.valvorix.core.core_network.SignUpByEmailMutation
import com.valvorix.core.core_network.fragment.AuthResult
import com.valvorix.core.core_network.models.AuthFailedException
import com.valvorix.core.core_network.models.AuthResponse
import com.valvorix.core.core_network.source.AuthNetworkSource

/**
 * A refusal that the server explains throws AuthFailedException with its message; a failed
 * request throws its error, and an answer without data EmptyServerDataException named after its
 * operation.
 */
class AuthNetworkSourceImpl(
    private val apolloClient: ApolloClient,
) : AuthNetworkSource {

    override suspend fun signIn(email: String, password: String): AuthResponse =
        apolloClient.mutation(SignInByEmailMutation(email, password)).execute()
            .authData().signInByEmail.authResult.toResponse()

    override suspend fun signUp(email: String, password: String) {
        // A false answer throws the same exception as no answer, so callers handle one failure
        // type for both.
        if (!apolloClient.mutation(SignUpByEmailMutation(email, password)).execute().authData().signUpByEmail) {
            throw EmptyServerDataException("SignUpByEmailMutation")
        }
    }

    override suspend fun sendPasswordResetCode(email: String) {
        if (!apolloClient.mutation(SendPasswordResetCodeMutation(email)).execute().authData().sendPasswordResetCode) {
            throw EmptyServerDataException("SendPasswordResetCodeMutation")
        }
    }

    /**
     * A null newPassword becomes an absent Optional, so the variable is left out of the request
     * rather than sent as null.
     */
    override suspend fun confirmEmail(email: String, code: String, newPassword: String?): AuthResponse =
        apolloClient.mutation(ConfirmEmailMutation(email, code, Optional.presentIfNotNull(newPassword))).execute()
            .authData().confirmEmail.authResult.toResponse()

    /**
     * Data wins even when errors came with it. Otherwise the checks run in order: the first
     * GraphQL error's message, then the fetch exception, then an empty-data error named by
     * operation.name(). Example: no data and errors carrying the message "Wrong password" throws
     * AuthFailedException("Wrong password").
     */
    private fun <D : Operation.Data> ApolloResponse<D>.authData(): D =
        data
            ?: errors?.firstOrNull()?.let { throw AuthFailedException(it.message) }
            ?: exception?.let { throw it }
            ?: throw EmptyServerDataException(operation.name())

    /**
     * A session without a user yields an empty userId rather than null.
     */
    private fun AuthResult.toResponse() =
        AuthResponse(
            token = session.token,
            isNewUser = newUser,
            userId = session.user?.userShortDataFragment?.id.orEmpty(),
        )
}
