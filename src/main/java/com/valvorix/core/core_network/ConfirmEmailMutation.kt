/*
 * Describes one GraphQL mutation to Apollo. The client sends the text from document() with
 * variables that serializeVariables writes from this object's email, code and newPassword. It
 * reads the reply through adapter() into Data, whose confirmEmail entry carries the AuthResult
 * fragment. From that fragment the caller gets the newUser flag and a session holding the token
 * and the short user data. The instance holds only its constructor values, so a new one is built
 * for each confirmation.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ConfirmEmailMutationAdapter
import com.valvorix.core.core_network.adapter.ConfirmEmailResponseAdapter
import com.valvorix.core.core_network.fragment.AuthResult

/**
 * Apollo mutation that confirms the code sent to an e-mail: it makes the account that waits for
 * it, or sets the new password, and signs in.
 */
class ConfirmEmailMutation(
    val email: String,
    val code: String,
    val newPassword: Optional<String?> = Optional.Absent,
) : Mutation<ConfirmEmailMutation.Data> {
    /**
     * obj() turns the response adapter into one that reads a JSON object, here the reply's data
     * object, into Data.
     */
    override fun adapter(): Adapter<Data> = ConfirmEmailResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // newPassword is an Apollo Optional. Left as Optional.Absent, the $newPassword variable
        // need not be sent at all, while Optional.Present(null) sends an explicit null. email and
        // code are always written, since the document declares them String!.
        ConfirmEmailMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    /**
     * Must stay equal to the operation name ConfirmEmail inside the document text.
     */
    override fun name(): String = "ConfirmEmail"

    override fun id(): String = "55f4c9b9e92f390168fe0e6547f06336ed271c1985c1de17d27fdc50288f726c"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    data class Data(
        val confirmEmail: ConfirmEmail,
    ) : Mutation.Data

    /**
     * __typename is kept next to the AuthResult fragment because the document selects it beside
     * the fragment spread.
     */
    data class ConfirmEmail(
        val __typename: String,
        val authResult: AuthResult,
    )

    companion object OperationDocument {
        /**
         * Both fragment definitions follow the operation in the same string, because GraphQL needs
         * every spread fragment defined in the document it is sent with. AuthResult in turn
         * spreads UserShortDataFragment.
         */
        fun getQuery(): String = "mutation ConfirmEmail(\$email: String!, \$code: String!, \$newPassword: String) { confirmEmail(email: \$email, code: \$code, newPassword: \$newPassword) { __typename ...AuthResult } }  fragment AuthResult on AuthResult { newUser session { token user { __typename ...UserShortDataFragment } } } fragment UserShortDataFragment on User { id name }"
    }
}
