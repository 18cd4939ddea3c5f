/*
 * Writes the save-post mutation's variables into a JSON object the caller has already opened: an
 * optional id first, then the required title and text strings.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.SavePostMutation

object SavePostMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SavePostMutation,
            withDefaultValues: Boolean,
        ) {
            // id is sent only when it is Optional.Present. Optional.Absent omits the key
            // altogether, while Present(null) writes an explicit JSON null. title and text follow
            // unconditionally.
            if (value.id is Optional.Present<*>) {
                writer.name("id")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.id as Optional.Present<String?>)
            }
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }
}
