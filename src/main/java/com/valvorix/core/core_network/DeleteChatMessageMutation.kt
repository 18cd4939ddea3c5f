/*
 * Wraps the DeleteChatMessage GraphQL mutation for Apollo. The constructor's messageId becomes the
 * only variable, document() supplies the operation text, and the reply is read into Data, whose
 * single Boolean is the server's answer. The instance keeps no other state, and no call order is
 * needed beyond the one Apollo itself follows.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.DeleteChatMessageMutationAdapter
import com.valvorix.core.core_network.adapter.DeleteChatMessageResponseAdapter

/**
 * Apollo mutation that deletes a message; the message keeps its place without its text.
 */
class DeleteChatMessageMutation(
    val messageId: String,
) : Mutation<DeleteChatMessageMutation.Data> {
    override fun adapter(): Adapter<Data> = DeleteChatMessageResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The variables adapter reads messageId from this instance and writes it as $messageId,
        // which the document declares ID!, so it is always sent.
        DeleteChatMessageMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "DeleteChatMessage"

    override fun id(): String = "f930539c1d9040836c05d4210ddc4fbe7deb51220ce4c759e7b6075c230643a1"

    /**
     * The root field is named data and typed with the schema's Mutation type. Apollo starts from
     * it when it walks the reply, for instance to store records in its normalized cache.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * The selection has no object fields, so Data holds only the Boolean, with no __typename or
     * fragment class.
     */
    data class Data(
        val deleteChatMessage: Boolean,
    ) : Mutation.Data

    companion object OperationDocument {
        fun getQuery(): String = "mutation DeleteChatMessage(\$messageId: ID!) { deleteChatMessage(messageId: \$messageId) }"
    }
}
