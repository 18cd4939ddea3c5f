/*
 * Lists an app's chat rooms through Apollo, with the app name as the only variable. Each entry of
 * Data.chats wraps ChatFragment, the same shape that GetChatRoomQuery returns for one room. Code
 * that shows a single room or a list can therefore share one mapping.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetChatsQueryAdapter
import com.valvorix.core.core_network.adapter.GetChatsResponseAdapter
import com.valvorix.core.core_network.fragment.ChatFragment

/**
 * Apollo query for the chat rooms of an app.
 */
class GetChatsQuery(
    val app: String,
) : Query<GetChatsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetChatsResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // app is declared String! in the document, so it is always written into the variables.
        GetChatsQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetChats"

    override fun id(): String = "1bdcdc290f775660e1487f133b2bb6a578691657e5b4d99ddbc216c253e54a69"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    /**
     * chats is a non-null list, so no rooms arrive as an empty list rather than null.
     */
    data class Data(
        val chats: List<Chat>,
    ) : Query.Data

    /**
     * Chat keeps __typename next to the fragment because the document selects both on each list
     * entry.
     */
    data class Chat(
        val __typename: String,
        val chatFragment: ChatFragment,
    )

    companion object QueryDocument {
        /**
         * The fragment definition follows the operation because GraphQL needs it in the same
         * document as its spread.
         */
        fun getQuery(): String = "query GetChats(\$app: String!) { chats(app: \$app) { __typename ...ChatFragment } }  fragment ChatFragment on Chat { id entityId title image unreadCount lastReadMessageId }"
    }
}
