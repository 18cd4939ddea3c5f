/*
 * Converts PlayerFragment to and from Apollo JSON. The top-level adapter reads eight keys. It
 * passes "team" to the Team adapter, which in turn passes "details" to
 * PlayerDetailsFragmentAdapter. It passes "stats" to a list of PlayerStatHolder objects, whose
 * "flag" goes to the Flag adapter. Only id is required at the top level, but each stat holder
 * requires countryName and flag, and each flag requires url, so one bad list element fails the
 * whole read. toJson writes every key in the same order, including nulls.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerFragmentAdapter : Adapter<PlayerFragment> {
    /**
     * Indices 0 to 7 follow this order, and the when below relies on it.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "middleName", "lastName", "number", "dateOfBirth", "team", "stats")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFragment {
        var _id: String? = null
        var _firstName: String? = null
        var _middleName: String? = null
        var _lastName: String? = null
        var _number: String? = null
        var _dateOfBirth: String? = null
        var _team: PlayerFragment.Team? = null
        // The list itself may be null, but its elements cannot be, since the element adapter has
        // no nullable() wrapper.
        var _stats: List<PlayerFragment.PlayerStatHolder>? = null

        // Example: {"id":"9","stats":[]} yields id "9", an empty stats list and null for every
        // other field. Without "id", missingField throws after the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _middleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _dateOfBirth = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj().list().nullable() reads a JSON null as null. Otherwise it reads an array
                // and reads each element as an object through PlayerStatHolder.
                7 -> _stats = PlayerStatHolder.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PlayerFragment(
            id = _id ?: missingField(reader, "id"),
            firstName = _firstName,
            middleName = _middleName,
            lastName = _lastName,
            number = _number,
            dateOfBirth = _dateOfBirth,
            team = _team,
            stats = _stats,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFragment) {
        // All eight keys are written, with the nullable ones as null when unset, so the caller
        // must already have opened the enclosing object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("middleName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.middleName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("dateOfBirth")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
        writer.name("team")
        Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("stats")
        PlayerStatHolder.obj().list().nullable().toJson(writer, customScalarAdapters, value.stats)
    }

    object Team : Adapter<PlayerFragment.Team> {
        val RESPONSE_NAMES: List<String> = listOf("name", "details")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFragment.Team {
            var _name: String? = null
            var _details: PlayerDetailsFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // details reuses PlayerDetailsFragmentAdapter, wrapped in obj().nullable(), so
                    // a null details object stays null.
                    1 -> _details = PlayerDetailsFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Team has no required fields, so an empty team object gives null for both name and
            // details.
            return PlayerFragment.Team(
                name = _name,
                details = _details,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFragment.Team) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("details")
            PlayerDetailsFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        }
    }

    object PlayerStatHolder : Adapter<PlayerFragment.PlayerStatHolder> {
        val RESPONSE_NAMES: List<String> = listOf("countryName", "flag")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFragment.PlayerStatHolder {
            var _countryName: String? = null
            var _flag: PlayerFragment.Flag? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _countryName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // flag has no nullable() wrapper, so a JSON null flag is not accepted as null.
                    // An absent flag throws in missingField below.
                    1 -> _flag = Flag.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are non-null. For example, {"countryName":"X"} fails on flag, and that
            // failure ends the read of the whole stats list.
            return PlayerFragment.PlayerStatHolder(
                countryName = _countryName ?: missingField(reader, "countryName"),
                flag = _flag ?: missingField(reader, "flag"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFragment.PlayerStatHolder) {
            writer.name("countryName")
            StringAdapter.toJson(writer, customScalarAdapters, value.countryName)
            writer.name("flag")
            // flag is written without nullable(), matching the non-null flag field.
            Flag.obj().toJson(writer, customScalarAdapters, value.flag)
        }
    }

    object Flag : Adapter<PlayerFragment.Flag> {
        val RESPONSE_NAMES: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFragment.Flag {
            var _url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // url is required: a flag object without it throws below, which fails the
                    // enclosing stat holder and the list.
                    0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PlayerFragment.Flag(
                url = _url ?: missingField(reader, "url"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFragment.Flag) {
            // Only url is written here; the obj() wrapper in PlayerStatHolder supplies the braces.
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
