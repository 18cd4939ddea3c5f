/*
 * Describes the GraphQL write that starts registration with an e-mail and a password, and the
 * class its reply is parsed into. Apollo writes both variables through serializeVariables, sends
 * document() or id(), and parses the Boolean result through adapter(). Unlike signing in, the
 * reply holds only a flag, with no session.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SignUpByEmailMutationAdapter
import com.valvorix.core.core_network.adapter.SignUpByEmailResponseAdapter

/**
 * Apollo mutation that registers an e-mail and a password and sends a code to the e-mail; the
 * account is made once the code is confirmed.
 */
class SignUpByEmailMutation(
    val email: String,
    val password: String,
) : Mutation<SignUpByEmailMutation.Data> {
    override fun adapter(): Adapter<Data> = SignUpByEmailResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Both variables are required (String!), so neither can be left out or sent as null.
        SignUpByEmailMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "SignUpByEmail"

    override fun id(): String = "43e9cff2804bc34cf3fbb56045d4f45ad8b37c3530d43daaf09a96d54d6337c1"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * A non-null true or false from the server. It holds no user and no token.
     */
    data class Data(
        val signUpByEmail: Boolean,
    ) : Mutation.Data

    companion object OperationDocument {
        /**
         * Only a scalar is selected, so the document has no fragments.
         */
        fun getQuery(): String = "mutation SignUpByEmail(\$email: String!, \$password: String!) { signUpByEmail(email: \$email, password: \$password) }"
    }
}
