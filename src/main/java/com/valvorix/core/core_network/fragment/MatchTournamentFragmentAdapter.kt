/*
 * Reads and writes MatchTournamentFragment as Apollo JSON, with nested Tag and Logo adapters for
 * the two sub-objects. fromJson collects each key into a nullable local as it appears and then
 * builds the result. If a required key never appeared, missingField throws. The optional
 * sub-objects go through obj().nullable(), so a JSON null and an absent key both end as null.
 * toJson expects the enclosing object to be open already and writes the four keys in a fixed
 * order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchTournamentFragmentAdapter : Adapter<MatchTournamentFragment> {
    /**
     * Indices 0 to 3 in this list select the branches of the when below, so reordering the list
     * without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "tag", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTournamentFragment {
        var _id: String? = null
        var _name: String? = null
        var _tag: MatchTournamentFragment.Tag? = null
        var _logo: MatchTournamentFragment.Logo? = null

        // Example: {"name":"Cup","id":"7","tag":null} makes selectName return 1, then 0, then 2,
        // and then end. The result has id "7", name "Cup", tag null and logo null. A repeated key
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _tag = Tag.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and name are non-null in the data class, so their absence has to fail here and cannot
        // reach the constructor.
        return MatchTournamentFragment(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            tag = _tag,
            logo = _logo,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTournamentFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        Tag.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("logo")
        Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }

    object Tag : Adapter<MatchTournamentFragment.Tag> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTournamentFragment.Tag {
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A tag object without id fails the whole read, even though the tag itself is optional
            // in the parent.
            return MatchTournamentFragment.Tag(
                id = _id ?: missingField(reader, "id"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTournamentFragment.Tag) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Logo : Adapter<MatchTournamentFragment.Logo> {
        val RESPONSE_NAMES: List<String> = listOf("main")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTournamentFragment.Logo {
            var _main: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike the tag's id, main may be JSON null, so NullableStringAdapter is used
                    // and a logo with no main still builds.
                    0 -> _main = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchTournamentFragment.Logo(
                main = _main,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTournamentFragment.Logo) {
            writer.name("main")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.main)
        }
    }
}
