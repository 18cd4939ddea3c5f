/*
 * Converts MatchInfoFragment to and from JSON with one nested adapter per data class. Each adapter
 * reads its object's keys through selectName into locals and builds the data class when no listed
 * key remains. Required fields (id, an event's player and a player's firstName) are checked only
 * after the loop, through missingField; optional fields default to null. Writing emits every field
 * in RESPONSE_NAMES order. Team.details is read as a nested object by
 * PlayerDetailsFragmentAdapter, with no __typename rewind.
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

object MatchInfoFragmentAdapter : Adapter<MatchInfoFragment> {
    /**
     * The index order here drives the when branches in fromJson: id is 0 and events is 5.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "secondName", "lastName", "team", "events")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchInfoFragment {
        var _id: String? = null
        var _firstName: String? = null
        var _secondName: String? = null
        var _lastName: String? = null
        var _team: MatchInfoFragment.Team? = null
        var _events: List<MatchInfoFragment.Event>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter has no nullable wrapper, so it does not accept a JSON null for id,
                // while an absent id key is caught by missingField below.
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _secondName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
                // Elements go through obj() without nullable, so every array entry must be an
                // object, and only the list as a whole may be null. For example, "events": null
                // gives null and "events": [] gives an empty list.
                5 -> _events = Event.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object with no id key stops here with a missingField error; the other fields stay
        // null when absent.
        return MatchInfoFragment(
            id = _id ?: missingField(reader, "id"),
            firstName = _firstName,
            secondName = _secondName,
            lastName = _lastName,
            team = _team,
            events = _events,
        )
    }

    /**
     * Writes all six names in list order, with null optionals written as JSON null, using the same
     * adapter chains as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchInfoFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("secondName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("team")
        Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("events")
        Event.obj().list().nullable().toJson(writer, customScalarAdapters, value.events)
    }

    /**
     * The team is optional in its parent, and both of its own fields are optional too.
     */
    object Team : Adapter<MatchInfoFragment.Team> {
        val RESPONSE_NAMES: List<String> = listOf("name", "details")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchInfoFragment.Team {
            var _name: String? = null
            var _details: PlayerDetailsFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // details is a nested object parsed whole by PlayerDetailsFragmentAdapter, so
                    // unlike the __typename wrappers it needs no buffering or rewind.
                    1 -> _details = PlayerDetailsFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchInfoFragment.Team(
                name = _name,
                details = _details,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchInfoFragment.Team) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("details")
            PlayerDetailsFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        }
    }

    /**
     * Each event holds exactly one required player object.
     */
    object Event : Adapter<MatchInfoFragment.Event> {
        val RESPONSE_NAMES: List<String> = listOf("player")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchInfoFragment.Event {
            var _player: MatchInfoFragment.Player? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // There is no nullable wrapper, so a JSON null player is rejected, and a
                    // missing player key is caught by missingField after the loop.
                    0 -> _player = Player.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchInfoFragment.Event(
                player = _player ?: missingField(reader, "player"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchInfoFragment.Event) {
            writer.name("player")
            Player.obj().toJson(writer, customScalarAdapters, value.player)
        }
    }

    /**
     * firstName is required and flag is optional, so an event fails to parse when its player lacks
     * firstName.
     */
    object Player : Adapter<MatchInfoFragment.Player> {
        val RESPONSE_NAMES: List<String> = listOf("firstName", "flag")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchInfoFragment.Player {
            var _firstName: String? = null
            var _flag: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _flag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchInfoFragment.Player(
                firstName = _firstName ?: missingField(reader, "firstName"),
                flag = _flag,
            )
        }

        /**
         * Writes firstName with the non-null StringAdapter and flag with the nullable one,
         * matching the read side.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchInfoFragment.Player) {
            writer.name("firstName")
            StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("flag")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.flag)
        }
    }
}
