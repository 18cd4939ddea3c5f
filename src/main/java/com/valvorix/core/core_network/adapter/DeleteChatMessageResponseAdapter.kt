/*
 * Reads and writes the data payload of the chat-message deletion mutation, whose only field,
 * deleteChatMessage, is a required boolean.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DeleteChatMessageMutation

object DeleteChatMessageResponseAdapter {
    object Data : Adapter<DeleteChatMessageMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("deleteChatMessage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteChatMessageMutation.Data {
            var _deleteChatMessage: Boolean? = null

            while (true) {
                // selectName returns the index of the next field listed in RESPONSE_NAMES and
                // skips other fields. Any other result means the object has no more known fields,
                // so field order and extra fields do not matter.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _deleteChatMessage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If deleteChatMessage is missing or null, missingField throws, so a Data value always
            // carries a real boolean.
            return DeleteChatMessageMutation.Data(
                deleteChatMessage = _deleteChatMessage ?: missingField(reader, "deleteChatMessage"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteChatMessageMutation.Data) {
            writer.name("deleteChatMessage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteChatMessage)
        }
    }
}
