/*
 * Describes the GraphQL write that records how far a chat has been read, and the class its reply
 * is parsed into. Apollo writes chatId and messageId through serializeVariables, sends document()
 * or id(), and parses the Boolean answer through adapter().
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SetChatMessageReadStatusMutationAdapter
import com.valvorix.core.core_network.adapter.SetChatMessageReadStatusResponseAdapter

/**
 * Apollo mutation that marks a chat read up to one message.
 */
class SetChatMessageReadStatusMutation(
    val chatId: String,
    val messageId: String,
) : Mutation<SetChatMessageReadStatusMutation.Data> {
    override fun adapter(): Adapter<Data> = SetChatMessageReadStatusResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        SetChatMessageReadStatusMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "SetChatMessageReadStatus"

    override fun id(): String = "76f44d2f55a2a4ee526d05ac83cff5f4f4f858c2232e42ac97f04062d75603dd"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * The reply's JSON key is setChatMessageRead, as selected in the document, not the operation
     * name SetChatMessageReadStatus. The property name follows that key.
     */
    data class Data(
        val setChatMessageRead: Boolean,
    ) : Mutation.Data

    companion object OperationDocument {
        /**
         * Both ids are required (ID!), so a chat and a message are always named together.
         */
        fun getQuery(): String = "mutation SetChatMessageReadStatus(\$chatId: ID!, \$messageId: ID!) { setChatMessageRead(chatId: \$chatId, messageId: \$messageId) }"
    }
}
