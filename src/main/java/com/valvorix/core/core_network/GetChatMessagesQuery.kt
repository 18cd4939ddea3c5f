/*
 * Fetches one page of a chat's messages through Apollo. For the first page, before is left Absent.
 * For each later page, the caller passes Optional.Present with the id of the last item received,
 * which is the oldest, since the order is newest first. It keeps going while hasMore is true. Each
 * item comes with the message it quotes, and both are read through the same ChatMessageFragment.
 * The instance keeps no cursor of its own, so paging state lives with the caller.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetChatMessagesQueryAdapter
import com.valvorix.core.core_network.adapter.GetChatMessagesResponseAdapter
import com.valvorix.core.core_network.fragment.ChatMessageFragment

/**
 * Apollo query for a page of a chat's messages, newest first, older than the message before.
 */
class GetChatMessagesQuery(
    val chatId: String,
    val before: Optional<String?> = Optional.Absent,
) : Query<GetChatMessagesQuery.Data> {
    override fun adapter(): Adapter<Data> = GetChatMessagesResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // chatId is always written. before is an Apollo Optional, declared as a nullable ID in the
        // document, so it can be omitted or sent as null.
        GetChatMessagesQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetChatMessages"

    override fun id(): String = "30087a1345ca7e8c6f95588ae063db9db78f59a871c69c13e1191e12ae56fa9f"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    /**
     * chatMessages is nullable, so a caller must handle a reply with no page object at all, apart
     * from an empty items list.
     */
    data class Data(
        val chatMessages: ChatMessages?,
    ) : Query.Data

    /**
     * hasMore decides whether another request with a new before is worth making; items may still
     * be empty when it is false.
     */
    data class ChatMessages(
        val hasMore: Boolean,
        val items: List<Item>,
    )

    /**
     * Item carries __typename because the document selects it beside the fragment spread. quoted
     * is nullable, and it selects only the fragment, with no quoted of its own, so quoting stops
     * one level down.
     */
    data class Item(
        val __typename: String,
        val quoted: Quoted?,
        val chatMessageFragment: ChatMessageFragment,
    )

    data class Quoted(
        val __typename: String,
        val chatMessageFragment: ChatMessageFragment,
    )

    companion object QueryDocument {
        /**
         * ChatMessageFragment is defined once after the operation and spread twice, for the item
         * and for its quoted message.
         */
        fun getQuery(): String = "query GetChatMessages(\$chatId: ID!, \$before: ID) { chatMessages(chatId: \$chatId, before: \$before) { hasMore items { __typename ...ChatMessageFragment quoted { __typename ...ChatMessageFragment } } } }  fragment ChatMessageFragment on ChatMessage { id chatId author { id name avatar } text createdAtStamp isDeleted isSystem }"
    }
}
