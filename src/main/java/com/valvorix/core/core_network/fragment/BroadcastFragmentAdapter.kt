/*
 * Converts a BroadcastFragment to and from JSON, reading and writing the keys of an object that
 * the caller has already opened. The outer adapter handles only the messages key. It passes each
 * array element to the nested Message adapter, wrapped by obj() to open and close each element
 * object and by list() to walk the array. Both readers collect values into nullable locals while
 * selectName yields known keys. They then build the data class, and missingField throws when a
 * required key never appeared.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object BroadcastFragmentAdapter : Adapter<BroadcastFragment> {
    /**
     * selectName returns a key's position in this list, so the when branches below must use the
     * same indices.
     */
    val RESPONSE_NAMES: List<String> = listOf("messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastFragment {
        var _messages: List<BroadcastFragment.Message>? = null

        // Any result other than 0 ends the loop, and a repeated messages key overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _messages = Message.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent messages key throws instead of becoming an empty list, while an empty JSON
        // array still gives an empty list.
        return BroadcastFragment(
            messages = _messages ?: missingField(reader, "messages"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BroadcastFragment) {
        writer.name("messages")
        Message.obj().list().toJson(writer, customScalarAdapters, value.messages)
    }

    object Message : Adapter<BroadcastFragment.Message> {
        val RESPONSE_NAMES: List<String> = listOf("id", "period", "time", "text", "type", "important")

        /**
         * Reads one message object. Because id is the only required key, {"id":"7"} alone yields
         * Message(id = "7") with the other five fields null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastFragment.Message {
            var _id: String? = null
            var _period: String? = null
            var _time: String? = null
            var _text: String? = null
            var _type: String? = null
            var _important: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _period = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _important = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return BroadcastFragment.Message(
                id = _id ?: missingField(reader, "id"),
                period = _period,
                time = _time,
                text = _text,
                type = _type,
                important = _important,
            )
        }

        /**
         * Writes all six keys in RESPONSE_NAMES order. A null optional value is written as JSON
         * null, so the key is still present.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BroadcastFragment.Message) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("period")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.period)
            writer.name("time")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("important")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.important)
        }
    }
}
