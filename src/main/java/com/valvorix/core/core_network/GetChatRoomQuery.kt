/*
 * Looks up a single chat room through Apollo, either by chatId or by entityId. Both are Optional,
 * so a caller sets the one it has and leaves the other Absent. The reply is read into Data.chat, a
 * nullable wrapper around ChatFragment, which holds the id, entityId, title, image, unreadCount
 * and lastReadMessageId.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetChatRoomQueryAdapter
import com.valvorix.core.core_network.adapter.GetChatRoomResponseAdapter
import com.valvorix.core.core_network.fragment.ChatFragment

/**
 * Apollo query for one chat room, by its id or by the entity (a match, say) it belongs to; null
 * when there is none.
 */
class GetChatRoomQuery(
    val chatId: Optional<String?> = Optional.Absent,
    val entityId: Optional<String?> = Optional.Absent,
) : Query<GetChatRoomQuery.Data> {
    override fun adapter(): Adapter<Data> = GetChatRoomResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Both variables are nullable IDs in the document. With Optional.Absent a variable may be
        // left out, while Optional.Present(null) sends an explicit null.
        GetChatRoomQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetChatRoom"

    override fun id(): String = "03164c99be40b90652d5b273aecec7db1c6ea2f7257ba16acddc6b77d410b94a"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    /**
     * chat is null when the server finds no room, so callers must check it before reading the
     * fragment.
     */
    data class Data(
        val chat: Chat?,
    ) : Query.Data

    /**
     * __typename sits beside the fragment because the document selects it next to the ChatFragment
     * spread.
     */
    data class Chat(
        val __typename: String,
        val chatFragment: ChatFragment,
    )

    companion object QueryDocument {
        /**
         * The ChatFragment text is the same as in GetChatsQuery, and both read the same
         * ChatFragment class, so the two definitions must select the same fields.
         */
        fun getQuery(): String = "query GetChatRoom(\$chatId: ID, \$entityId: ID) { chat(id: \$chatId, entityId: \$entityId) { __typename ...ChatFragment } }  fragment ChatFragment on Chat { id entityId title image unreadCount lastReadMessageId }"
    }
}
