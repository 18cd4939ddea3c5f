/*
 * Reads and writes the six keys of a ChatFragment inside a JSON object that the caller opens and
 * closes. fromJson gathers each known key into a nullable local and then builds the fragment. The
 * keys id, entityId, title and unreadCount are required, while image and lastReadMessageId may be
 * absent or null. toJson writes the same keys back in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ChatFragmentAdapter : Adapter<ChatFragment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "entityId", "title", "image", "unreadCount", "lastReadMessageId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatFragment {
        var _id: String? = null
        var _entityId: String? = null
        var _title: String? = null
        var _image: String? = null
        var _unreadCount: Int? = null
        var _lastReadMessageId: String? = null

        // A later duplicate key overwrites the earlier value, and the loop stops on the first
        // selectName result outside 0..5.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _entityId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _unreadCount = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _lastReadMessageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: {"id":"c1","entityId":"e9","title":"Match","unreadCount":3} yields null for
        // both image and lastReadMessageId. If unreadCount is dropped, missingField throws instead
        // of defaulting it to 0.
        return ChatFragment(
            id = _id ?: missingField(reader, "id"),
            entityId = _entityId ?: missingField(reader, "entityId"),
            title = _title ?: missingField(reader, "title"),
            image = _image,
            unreadCount = _unreadCount ?: missingField(reader, "unreadCount"),
            lastReadMessageId = _lastReadMessageId,
        )
    }

    /**
     * A null image or lastReadMessageId is written as JSON null, so every key is always present in
     * the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("entityId")
        StringAdapter.toJson(writer, customScalarAdapters, value.entityId)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("unreadCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.unreadCount)
        writer.name("lastReadMessageId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastReadMessageId)
    }
}
