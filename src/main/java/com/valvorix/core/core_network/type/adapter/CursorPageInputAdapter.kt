/*
 * Serializes a CursorPageInput into the fields of a GraphQL input object, one name-value pair per
 * cursor argument. Each field is an Optional: Absent leaves the key out of the JSON altogether,
 * while Present writes it, and Present(null) becomes an explicit null. fromJson throws, so this
 * type can only be written.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.CursorPageInput

object CursorPageInputAdapter : Adapter<CursorPageInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CursorPageInput,
    ) {
        // Example: after = Present("c1"), first = Present(10), before and last Absent writes only
        // "after":"c1","first":10; no braces are written here, they come from the obj() wrapper
        // that callers such as PaginationInputAdapter apply.
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
        if (value.before is Optional.Present) {
            writer.name("before")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
        }
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.last is Optional.Present) {
            writer.name("last")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.last)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CursorPageInput {
        // Any attempt to parse this type from a response ends here with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }
}
