/*
 * Writes the tournaments query's single optional variable, countryId, into a JSON object the
 * caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetTournamentsQuery

object GetTournamentsQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetTournamentsQuery,
            withDefaultValues: Boolean,
        ) {
            // countryId is written only when it is Optional.Present. Absent omits the key
            // entirely, while Present(null) sends an explicit JSON null. The cast is needed
            // because the is-check only proves Present<*>.
            if (value.countryId is Optional.Present<*>) {
                writer.name("countryId")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.countryId as Optional.Present<String?>)
            }
        }
    }
}
