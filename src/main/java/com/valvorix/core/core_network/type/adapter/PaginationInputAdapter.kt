/*
 * Writes a PaginationInput whose two Optional fields, byPage and byCursor, each hold a nested page
 * argument and are delegated to their own adapters. Only Present fields reach the JSON, so whether
 * neither, one or both are sent depends on the caller's Optionals and is not checked here;
 * fromJson throws since the type is write-only.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.PaginationInput

object PaginationInputAdapter : Adapter<PaginationInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PaginationInput,
    ) {
        if (value.byPage is Optional.Present) {
            // The JSON key is ByPage, capitalised unlike the Kotlin property byPage; the server
            // sees only this string.
            writer.name("ByPage")
            // present unwraps the Optional, nullable lets Present(null) write null, and obj opens
            // and closes the nested object around PageInputAdapter's fields.
            PageInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.byPage)
        }
        if (value.byCursor is Optional.Present) {
            writer.name("ByCursor")
            CursorPageInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.byCursor)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PaginationInput {
        throw IllegalStateException("Input type used in output position")
    }
}
