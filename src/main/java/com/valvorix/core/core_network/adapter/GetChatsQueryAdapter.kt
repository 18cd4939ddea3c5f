/*
 * Writes the single variable of the chats query: the required app string, under the key "app",
 * inside an object that the caller opens and closes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetChatsQuery

object GetChatsQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetChatsQuery,
            withDefaultValues: Boolean,
        ) {
            writer.name("app")
            StringAdapter.toJson(writer, customScalarAdapters, value.app)
        }
    }
}
