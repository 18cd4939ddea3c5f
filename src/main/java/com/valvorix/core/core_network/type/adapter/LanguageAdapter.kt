/*
 * Lets Apollo parse and serialise Language values wherever operations use that enum. Writing emits
 * rawValue, so UNKNOWN__ would be sent as the string "UNKNOWN__".
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.Language

/**
 * Reads and writes the enum as its raw string value.
 */
object LanguageAdapter : Adapter<Language> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Language {
        // A JSON null fails the !! with a NullPointerException. An unknown string maps to
        // UNKNOWN__ rather than failing.
        val rawValue = reader.nextString()!!
        return Language.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Language,
    ) {
        writer.value(value.rawValue)
    }
}
