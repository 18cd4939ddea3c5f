/*
 * Reads and writes the password-reset mutation's data object, whose only field,
 * sendPasswordResetCode, is a required boolean.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SendPasswordResetCodeMutation

object SendPasswordResetCodeResponseAdapter {
    object Data : Adapter<SendPasswordResetCodeMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("sendPasswordResetCode")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPasswordResetCodeMutation.Data {
            var _sendPasswordResetCode: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // BooleanAdapter reads a non-null JSON boolean. Unknown keys are skipped until
                    // selectName returns -1, so _sendPasswordResetCode stays null only when the
                    // key never appears.
                    0 -> _sendPasswordResetCode = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both true and false are valid results; only a response without the key throws,
            // through missingField, before Data is built.
            return SendPasswordResetCodeMutation.Data(
                sendPasswordResetCode = _sendPasswordResetCode ?: missingField(reader, "sendPasswordResetCode"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendPasswordResetCodeMutation.Data) {
            writer.name("sendPasswordResetCode")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.sendPasswordResetCode)
        }
    }
}
