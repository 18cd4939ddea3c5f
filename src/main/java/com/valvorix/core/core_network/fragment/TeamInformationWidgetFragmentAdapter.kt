/*
 * Converts TeamInformationWidgetFragment to and from Apollo JSON. fromJson collects the seven
 * top-level keys in whatever order they arrive. It hands country to the nested Country adapter and
 * each currentTournaments entry to CurrentTournament. It then enforces the required fields through
 * missingField before building the result. toJson writes the keys in RESPONSE_NAMES order and
 * reuses the same nested adapters, so the written shape matches the read shape.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamInformationWidgetFragmentAdapter : Adapter<TeamInformationWidgetFragment> {
    /**
     * Positions in this list are the when branch numbers in fromJson. Inserting a name shifts
     * every later branch, so both must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo", "type", "country", "currentTournaments", "rank")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformationWidgetFragment {
        var _id: String? = null
        var _name: String? = null
        var _logo: String? = null
        var _type: String? = null
        var _country: TeamInformationWidgetFragment.Country? = null
        // Stays null until the key is seen, which lets the build step tell an absent list from an
        // empty one.
        var _currentTournaments: List<TeamInformationWidgetFragment.CurrentTournament>? = null
        var _rank: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _country = Country.obj().nullable().fromJson(reader, customScalarAdapters)
                // list() reads a JSON array and obj() reads each element as an object. Neither is
                // wrapped in nullable(), so a null array or a null element fails here instead of
                // being stored as null. An empty array [] gives an empty list, which passes the
                // later presence check.
                5 -> _currentTournaments = CurrentTournament.obj().list().fromJson(reader, customScalarAdapters)
                // rank may be absent or null, and both cases leave _rank null.
                6 -> _rank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, name, type and currentTournaments are required. For input lacking type, missingField
        // throws before any object is built, even if every other key was read.
        return TeamInformationWidgetFragment(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            logo = _logo,
            type = _type ?: missingField(reader, "type"),
            country = _country,
            currentTournaments = _currentTournaments ?: missingField(reader, "currentTournaments"),
            rank = _rank,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformationWidgetFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("country")
        // Country.obj().nullable() writes "country": null for a team without a country, so the key
        // is always present.
        Country.obj().nullable().toJson(writer, customScalarAdapters, value.country)
        writer.name("currentTournaments")
        CurrentTournament.obj().list().toJson(writer, customScalarAdapters, value.currentTournaments)
        writer.name("rank")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.rank)
    }

    /**
     * Country and CurrentTournament share an id, name and optional image shape but have separate
     * result types, so each needs its own adapter.
     */
    object Country : Adapter<TeamInformationWidgetFragment.Country> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "flag")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformationWidgetFragment.Country {
            var _id: String? = null
            var _name: String? = null
            var _flag: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _flag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return TeamInformationWidgetFragment.Country(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                flag = _flag,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformationWidgetFragment.Country) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("flag")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.flag)
        }
    }

    object CurrentTournament : Adapter<TeamInformationWidgetFragment.CurrentTournament> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformationWidgetFragment.CurrentTournament {
            var _id: String? = null
            var _name: String? = null
            var _logo: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each tournament in the array is built here. One entry missing name makes the whole
            // team read fail, because the exception propagates through list() and the outer
            // fromJson.
            return TeamInformationWidgetFragment.CurrentTournament(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                logo = _logo,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformationWidgetFragment.CurrentTournament) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("logo")
            // A null logo is written as JSON null by NullableStringAdapter, not skipped.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
        }
    }
}
