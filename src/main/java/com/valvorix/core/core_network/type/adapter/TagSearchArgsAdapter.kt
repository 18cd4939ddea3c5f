/*
 * Writes TagSearchArgs as an input object's fields: ids and idType are always sent, and the list
 * under HRUSearchArgs only when hruSearchArgs is Present. idType goes through TagIdTypeAdapter, so
 * it appears as its rawValue string. fromJson throws because the type is write-only.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.TagSearchArgs

object TagSearchArgsAdapter : Adapter<TagSearchArgs> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagSearchArgs,
    ) {
        writer.name("ids")
        // Each id is written with the non-null StringAdapter inside a JSON array; an empty list
        // gives [].
        StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
        writer.name("idType")
        TagIdTypeAdapter.toJson(writer, customScalarAdapters, value.idType)
        if (value.hruSearchArgs is Optional.Present) {
            // The key HRUSearchArgs is spelled differently from the Kotlin property. The adapters
            // apply inside out: obj writes each element as an object, list makes the array,
            // nullable allows Present(null) as null, and present unwraps the Optional.
            writer.name("HRUSearchArgs")
            HruSearchArgsAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.hruSearchArgs)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TagSearchArgs {
        throw IllegalStateException("Input type used in output position")
    }
}
