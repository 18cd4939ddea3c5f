/*
 * Writes the variables of the user deletion mutation. The required userId string is written under
 * the key "userId", as one field of an object that the caller has opened and will close.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DeleteUserMutation

object DeleteUserMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteUserMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)
        }
    }
}
