/*
 * Describes the GraphQL write that asks for a password reset code to be sent to an e-mail address,
 * and the class its reply is parsed into. Apollo writes the email variable with
 * serializeVariables, sends document() or id(), and parses the Boolean result through adapter()
 * into Data.sendPasswordResetCode.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SendPasswordResetCodeMutationAdapter
import com.valvorix.core.core_network.adapter.SendPasswordResetCodeResponseAdapter

/**
 * Apollo mutation that sends a code for a new password to the e-mail of an account.
 */
class SendPasswordResetCodeMutation(
    val email: String,
) : Mutation<SendPasswordResetCodeMutation.Data> {
    override fun adapter(): Adapter<Data> = SendPasswordResetCodeResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // email travels as a variable, not inside the document text, so the document and id stay
        // the same for every address.
        SendPasswordResetCodeMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "SendPasswordResetCode"

    override fun id(): String = "08eab4ef7ef5bf4d7671edd31c2d474327ec5853dfd8bfa3bdf117ae4b306dbe"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * A non-null Boolean: the server's yes or no to the request. It carries no code and no reason.
     */
    data class Data(
        val sendPasswordResetCode: Boolean,
    ) : Mutation.Data

    companion object OperationDocument {
        /**
         * The only variable, email, is required. Its format is not checked anywhere in this class.
         */
        fun getQuery(): String = "mutation SendPasswordResetCode(\$email: String!) { sendPasswordResetCode(email: \$email) }"
    }
}
