/*
 * Writes an HruSearchArgs input object into a GraphQL request as its single hru field, serialised
 * through StringAdapter. As an input type it is only ever written, never read from a reply.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.HruSearchArgs

object HruSearchArgsAdapter : Adapter<HruSearchArgs> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: HruSearchArgs,
    ) {
        writer.name("hru")
        StringAdapter.toJson(writer, customScalarAdapters, value.hru)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HruSearchArgs {
        // Reading is unsupported; any attempt to parse this type from a reply throws
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }
}
