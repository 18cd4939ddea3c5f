/*
 * Describes the GraphQL write that posts a text to a chat, and the classes its reply is parsed
 * into. Apollo writes chatId and text with serializeVariables, sends document() or id(), and
 * parses the reply with adapter(). Data.sendChatMessage wraps __typename and a ChatMessageFragment
 * read from the same JSON object. The stored message therefore comes back with its id, author and
 * creation stamp.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SendChatMessageMutationAdapter
import com.valvorix.core.core_network.adapter.SendChatMessageResponseAdapter
import com.valvorix.core.core_network.fragment.ChatMessageFragment

/**
 * Apollo mutation that posts a message to a chat and returns it as stored.
 */
class SendChatMessageMutation(
    val chatId: String,
    val text: String,
) : Mutation<SendChatMessageMutation.Data> {
    override fun adapter(): Adapter<Data> = SendChatMessageResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        SendChatMessageMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "SendChatMessage"

    override fun id(): String = "08f5673332bb43c6da414145ed9ec3fb4a6aa346a49a0c47ae54ce9f7570b5c5"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * Declared non-null, unlike several other writes here, so callers have no null case to handle
     * on this field.
     */
    data class Data(
        val sendChatMessage: SendChatMessage,
    ) : Mutation.Data

    /**
     * __typename sits beside the fragment spread. The fragment's fields lie in the same JSON
     * object and are parsed from it into chatMessageFragment.
     */
    data class SendChatMessage(
        val __typename: String,
        val chatMessageFragment: ChatMessageFragment,
    )

    companion object OperationDocument {
        /**
         * ChatMessageFragment selects isDeleted and isSystem, so a returned message can be told
         * apart from an ordinary one without another request.
         */
        fun getQuery(): String = "mutation SendChatMessage(\$chatId: ID!, \$text: String!) { sendChatMessage(chatId: \$chatId, text: \$text) { __typename ...ChatMessageFragment } }  fragment ChatMessageFragment on ChatMessage { id chatId author { id name avatar } text createdAtStamp isDeleted isSystem }"
    }
}
