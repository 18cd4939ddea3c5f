/*
 * Writes the variables of ConfirmEmailMutation into the JSON object Apollo sends with it. email
 * and code are written on every call, newPassword only when the caller set it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.ConfirmEmailMutation

object ConfirmEmailMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ConfirmEmailMutation,
            withDefaultValues: Boolean,
        ) {
            // Writes into the variables object Apollo has already opened, each name right before
            // its value, as JsonWriter expects.
            writer.name("email")
            StringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
            // Absent skips the key entirely, while Present(null) still writes it with a JSON null,
            // so the server can tell the two apart.
            if (value.newPassword is Optional.Present<*>) {
                writer.name("newPassword")
                // The is-check cannot keep the generic type, hence the unchecked cast. present()
                // unwraps the Optional, and nullable() lets the null inside it through.
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.newPassword as Optional.Present<String?>)
            }
        }
    }
}
