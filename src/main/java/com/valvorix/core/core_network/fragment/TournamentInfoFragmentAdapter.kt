/*
 * Converts the tournament fragment to and from JSON. fromJson reads seven keys in any order into
 * local variables, then requires id, hru, title and extra, throwing on the first absent one. logo,
 * tabs and statObject may be missing or null. toJson emits all seven keys in the order of
 * RESPONSE_NAMES and hands nested objects to their own adapters.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.adapter.TabAdapter

object TournamentInfoFragmentAdapter : Adapter<TournamentFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentFragment {
        var id: String? = null
        var hru: String? = null
        var title: TournamentFragment.Title? = null
        var logo: TournamentFragment.Logo? = null
        var tabs: List<TournamentFragment.Tab>? = null
        var statObject: TournamentFragment.StatObject? = null
        var extra: TournamentFragment.Extra? = null

        while (true) {
            // Each index is the key's position in RESPONSE_NAMES, and the else branch ends the
            // loop after the last field.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hru = StringAdapter.fromJson(reader, customScalarAdapters)
                // title and logo use obj() without buffering, while statObject and extra use
                // obj(true), which buffers the nested object before its adapter reads it.
                2 -> title = TitleAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> logo = LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // nullable() wraps the whole list, so a null tabs value is accepted, and each
                // element goes straight through TabAdapter.
                4 -> tabs = TabAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                5 -> statObject = StatObjectAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                6 -> extra = ExtraAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so each check that passes lets Kotlin treat that variable as
        // non-null in the constructor call below; for example, a response with id, hru and extra
        // but no title throws naming "title".
        if (id == null) {
            missingField(reader, "id")
        }
        if (hru == null) {
            missingField(reader, "hru")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        if (extra == null) {
            missingField(reader, "extra")
        }
        return TournamentFragment(
            id,
            hru,
            title,
            logo,
            tabs,
            statObject,
            extra
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("hru")
        StringAdapter.toJson(writer, customScalarAdapters, value.hru)
        writer.name("title")
        TitleAdapter.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("logo")
        LogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        writer.name("tabs")
        TabAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tabs)
        writer.name("statObject")
        // statObject is written even when it is null, as an explicit JSON null.
        StatObjectAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statObject)
        writer.name("extra")
        ExtraAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "hru",
        "title",
        "logo",
        "tabs",
        "statObject",
        "extra"
    )
}
