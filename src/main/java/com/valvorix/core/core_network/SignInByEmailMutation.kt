/*
 * Describes the GraphQL write that signs in with an e-mail and a password, and the classes its
 * reply is parsed into. Apollo writes both variables through serializeVariables, sends document()
 * or id(), and parses through adapter() into Data.signInByEmail. That object keeps __typename and
 * an AuthResult fragment read from the same JSON object. The fragment holds the newUser flag and a
 * session with its token and short user data.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SignInByEmailMutationAdapter
import com.valvorix.core.core_network.adapter.SignInByEmailResponseAdapter
import com.valvorix.core.core_network.fragment.AuthResult

/**
 * Apollo mutation that signs in with an e-mail and a password.
 */
class SignInByEmailMutation(
    val email: String,
    val password: String,
) : Mutation<SignInByEmailMutation.Data> {
    override fun adapter(): Adapter<Data> = SignInByEmailResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // email and password travel as variables, not inside the document text, so the document
        // and id stay the same for every user.
        SignInByEmailMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "SignInByEmail"

    override fun id(): String = "be989b004d65f5a1381675ef5dd4ed07306f8f67d10e1c802a0df7707b7cc6ef"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    data class Data(
        val signInByEmail: SignInByEmail,
    ) : Mutation.Data

    /**
     * __typename and the fragment share one JSON object. The fragment's fields are read from that
     * object again into authResult.
     */
    data class SignInByEmail(
        val __typename: String,
        val authResult: AuthResult,
    )

    companion object OperationDocument {
        /**
         * Two fragments are appended because AuthResult spreads UserShortDataFragment. Both
         * definitions must be in the text for the server to accept it.
         */
        fun getQuery(): String = "mutation SignInByEmail(\$email: String!, \$password: String!) { signInByEmail(email: \$email, password: \$password) { __typename ...AuthResult } }  fragment AuthResult on AuthResult { newUser session { token user { __typename ...UserShortDataFragment } } } fragment UserShortDataFragment on User { id name }"
    }
}
