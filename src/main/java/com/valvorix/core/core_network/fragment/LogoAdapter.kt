/*
 * Converts the logo object of TournamentFragment between JSON and TournamentFragment.Logo, whose
 * only field, url, is a required string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LogoAdapter : Adapter<TournamentFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentFragment.Logo {
        var _url: String? = null

        // selectName gives 0 for the url key and any other result ends the loop. If url repeats,
        // the last value is kept.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without url makes missingField throw, so a Logo is never built without a URL.
        return TournamentFragment.Logo(
            url = _url ?: missingField(reader, "url"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentFragment.Logo) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
