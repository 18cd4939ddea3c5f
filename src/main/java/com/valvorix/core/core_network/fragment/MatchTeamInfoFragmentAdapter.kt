/*
 * Reads and writes MatchTeamInfoFragment. The top adapter collects id, name, logo and nameHolder
 * in any order, hands logo to Logo and nameHolder to NameHolder, and NameHolder passes its details
 * to PlayerDetailsFragmentAdapter. id, name and logo are mandatory, and missingField ends the
 * parse when any of them is absent. nameHolder and its details may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchTeamInfoFragmentAdapter : Adapter<MatchTeamInfoFragment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo", "nameHolder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamInfoFragment {
        var _id: String? = null
        var _name: String? = null
        var _logo: MatchTeamInfoFragment.Logo? = null
        var _nameHolder: MatchTeamInfoFragment.NameHolder? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // logo has no nullable() wrapper, so it must arrive as a JSON object; only
                // nameHolder accepts a JSON null.
                2 -> _logo = Logo.obj().fromJson(reader, customScalarAdapters)
                3 -> _nameHolder = NameHolder.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, {"id":"t1","name":"A","logo":{"url":"u"}} builds a fragment with nameHolder
        // null; dropping logo makes missingField throw even though id and name were read.
        return MatchTeamInfoFragment(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            logo = _logo ?: missingField(reader, "logo"),
            nameHolder = _nameHolder,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamInfoFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        Logo.obj().toJson(writer, customScalarAdapters, value.logo)
        writer.name("nameHolder")
        // A null nameHolder is still written, as a JSON null under its name.
        NameHolder.obj().nullable().toJson(writer, customScalarAdapters, value.nameHolder)
    }

    object Logo : Adapter<MatchTeamInfoFragment.Logo> {
        val RESPONSE_NAMES: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamInfoFragment.Logo {
            var _url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // url is required, so a logo object without it fails the whole team, not just the
            // logo.
            return MatchTeamInfoFragment.Logo(
                url = _url ?: missingField(reader, "url"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamInfoFragment.Logo) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object NameHolder : Adapter<MatchTeamInfoFragment.NameHolder> {
        val RESPONSE_NAMES: List<String> = listOf("id", "details")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamInfoFragment.NameHolder {
            var _id: String? = null
            var _details: PlayerDetailsFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // details may be null or absent, but NameHolder.id is still required whenever
                    // a nameHolder object is present.
                    1 -> _details = PlayerDetailsFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchTeamInfoFragment.NameHolder(
                id = _id ?: missingField(reader, "id"),
                details = _details,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamInfoFragment.NameHolder) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("details")
            PlayerDetailsFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        }
    }
}
