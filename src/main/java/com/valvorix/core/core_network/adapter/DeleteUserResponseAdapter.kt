/*
 * Reads and writes the data payload of the user deletion mutation, whose only field, deleteUser,
 * is a required boolean.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DeleteUserMutation

object DeleteUserResponseAdapter {
    object Data : Adapter<DeleteUserMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("deleteUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserMutation.Data {
            var _deleteUser: Boolean? = null

            // Fields are matched against RESPONSE_NAMES in any order, and unknown fields are
            // skipped. The loop ends once selectName returns anything but 0.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _deleteUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // When deleteUser was not present or was null, missingField throws instead of building
            // a Data.
            return DeleteUserMutation.Data(
                deleteUser = _deleteUser ?: missingField(reader, "deleteUser"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserMutation.Data) {
            writer.name("deleteUser")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteUser)
        }
    }
}
