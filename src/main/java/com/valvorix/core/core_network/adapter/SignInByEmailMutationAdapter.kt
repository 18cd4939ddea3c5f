/*
 * Writes the sign-in variables as email and then password, both JSON strings, into an object the
 * caller opened. The values go to StringAdapter exactly as the mutation holds them, and
 * withDefaultValues changes nothing.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.SignInByEmailMutation

object SignInByEmailMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SignInByEmailMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("email")
            StringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("password")
            StringAdapter.toJson(writer, customScalarAdapters, value.password)
        }
    }
}
