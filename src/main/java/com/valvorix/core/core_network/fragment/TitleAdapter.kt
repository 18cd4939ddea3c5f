/*
 * Reads and writes the Title of a TournamentFragment, whose only field is defaultValue, through
 * Apollo's Adapter interface. Both directions handle the field only, and the caller opens and
 * closes the enclosing JSON object. fromJson collects defaultValue until selectName returns a
 * position outside RESPONSE_NAMES, then raises missingField's error if the value never appeared.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TitleAdapter : Adapter<TournamentFragment.Title> {
    val RESPONSE_NAMES: List<String> = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentFragment.Title {
        var _defaultValue: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated defaultValue keeps the last one read.
                0 -> _defaultValue = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TournamentFragment.Title(
            defaultValue = _defaultValue ?: missingField(reader, "defaultValue"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentFragment.Title) {
        writer.name("defaultValue")
        StringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
