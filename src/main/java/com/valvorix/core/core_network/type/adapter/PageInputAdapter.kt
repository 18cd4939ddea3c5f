/*
 * Writes a PageInput's page and pageSize as two required integer fields of a GraphQL input object;
 * unlike the Optional-based adapters, both keys are always written, and fromJson throws because
 * the type is write-only.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.PageInput

object PageInputAdapter : Adapter<PageInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PageInput,
    ) {
        // With page = 2 and pageSize = 20 this emits "page":2,"pageSize":20 inside the object
        // opened by the caller.
        writer.name("page")
        IntAdapter.toJson(writer, customScalarAdapters, value.page)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PageInput {
        throw IllegalStateException("Input type used in output position")
    }
}
