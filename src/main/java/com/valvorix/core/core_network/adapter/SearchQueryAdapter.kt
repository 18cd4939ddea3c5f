/*
 * Writes the search query's variables as one query entry holding value.query as a JSON string;
 * nothing here opens or closes the enclosing object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.SearchQuery

object SearchQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SearchQuery,
            withDefaultValues: Boolean,
        ) {
            writer.name("query")
            StringAdapter.toJson(writer, customScalarAdapters, value.query)
        }
    }
}
