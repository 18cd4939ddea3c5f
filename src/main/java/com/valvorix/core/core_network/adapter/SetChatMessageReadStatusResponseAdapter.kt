/*
 * Maps the mark-as-read mutation's data object to SetChatMessageReadStatusMutation.Data and back.
 * Its single field is read from the key setChatMessageRead, not from a key matching the class
 * name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SetChatMessageReadStatusMutation

object SetChatMessageReadStatusResponseAdapter {
    object Data : Adapter<SetChatMessageReadStatusMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("setChatMessageRead")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChatMessageReadStatusMutation.Data {
            var _setChatMessageRead: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _setChatMessageRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This is a required boolean: a value that is read, true or false, is kept as it is,
            // while a data object without setChatMessageRead reaches missingField and throws
            // instead of returning a default.
            return SetChatMessageReadStatusMutation.Data(
                setChatMessageRead = _setChatMessageRead ?: missingField(reader, "setChatMessageRead"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetChatMessageReadStatusMutation.Data) {
            // toJson writes under the same response name that fromJson matches, so a round trip
            // reproduces the object.
            writer.name("setChatMessageRead")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.setChatMessageRead)
        }
    }
}
