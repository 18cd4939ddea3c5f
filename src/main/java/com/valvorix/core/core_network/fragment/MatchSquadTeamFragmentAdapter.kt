package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Converts MatchSquadTeamFragment to and from JSON through a tree of adapter objects that mirrors
 * the data classes. The top level reads data and status. Data reads the start flag and passes on
 * teams, lineups and info; Teams splits into Home and Away, and both sides reuse the Text adapter
 * for their name objects. Every nested object is wrapped in obj() to open and close it and in
 * nullable() so that a JSON null becomes a Kotlin null. TeamRef.id is the only required value, so
 * most partial responses still decode.
 */
object MatchSquadTeamFragmentAdapter : Adapter<MatchSquadTeamFragment> {
    /**
     * Branch 0 is data and branch 1 is status; reordering this list without the when branches
     * would swap the two fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("data", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment {
        var _data: MatchSquadTeamFragment.Data? = null
        var _status: MatchSquadTeamFragment.Status? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _data = Data.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _status = Status.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field is checked, so {} decodes to MatchSquadTeamFragment(data = null, status =
        // null) rather than failing.
        return MatchSquadTeamFragment(
            data = _data,
            status = _status,
        )
    }

    /**
     * Writes both names even when their values are null, emitting JSON null, and leaves opening
     * the object to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment) {
        writer.name("data")
        Data.obj().nullable().toJson(writer, customScalarAdapters, value.data)
        writer.name("status")
        Status.obj().nullable().toJson(writer, customScalarAdapters, value.status)
    }

    object Data : Adapter<MatchSquadTeamFragment.Data> {
        val RESPONSE_NAMES: List<String> = listOf("isStarted", "teams", "lineups", "info")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment.Data {
            var _isStarted: Boolean? = null
            var _teams: MatchSquadTeamFragment.Teams? = null
            var _lineups: LineupsFragment? = null
            var _info: MatchSquadTeamFragment.Info? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isStarted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _teams = Teams.obj().nullable().fromJson(reader, customScalarAdapters)
                    // lineups and info.matchInfo are decoded by LineupsFragmentAdapter and
                    // MatchInfoFragmentAdapter; obj() here opens their object, so those adapters
                    // read only its fields.
                    2 -> _lineups = LineupsFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _info = Info.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All four fields may be null; for example, {"isStarted":true} gives Data(true, null,
            // null, null).
            return MatchSquadTeamFragment.Data(
                isStarted = _isStarted,
                teams = _teams,
                lineups = _lineups,
                info = _info,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment.Data) {
            writer.name("isStarted")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStarted)
            writer.name("teams")
            Teams.obj().nullable().toJson(writer, customScalarAdapters, value.teams)
            writer.name("lineups")
            LineupsFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.lineups)
            writer.name("info")
            Info.obj().nullable().toJson(writer, customScalarAdapters, value.info)
        }
    }

    object Teams : Adapter<MatchSquadTeamFragment.Teams> {
        val RESPONSE_NAMES: List<String> = listOf("home", "away")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment.Teams {
            var _home: MatchSquadTeamFragment.Home? = null
            var _away: MatchSquadTeamFragment.Away? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Home and Away have different shapes: home carries teamRef and teamName, away
                    // only name, but both names decode to the shared Text type.
                    0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _away = Away.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent side and one sent as null both leave that property null, so a Teams value
            // may have only one side, or none.
            return MatchSquadTeamFragment.Teams(
                home = _home,
                away = _away,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment.Teams) {
            writer.name("home")
            Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
            writer.name("away")
            Away.obj().nullable().toJson(writer, customScalarAdapters, value.away)
        }
    }

    object Home : Adapter<MatchSquadTeamFragment.Home> {
        val RESPONSE_NAMES: List<String> = listOf("teamRef", "teamName")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment.Home {
            var _teamRef: MatchSquadTeamFragment.TeamRef? = null
            var _teamName: MatchSquadTeamFragment.Text? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // teamRef may be null, but once a teamRef object is present, its id is
                    // required.
                    0 -> _teamRef = TeamRef.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _teamName = Text.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchSquadTeamFragment.Home(
                teamRef = _teamRef,
                teamName = _teamName,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment.Home) {
            writer.name("teamRef")
            TeamRef.obj().nullable().toJson(writer, customScalarAdapters, value.teamRef)
            writer.name("teamName")
            Text.obj().nullable().toJson(writer, customScalarAdapters, value.teamName)
        }
    }

    object TeamRef : Adapter<MatchSquadTeamFragment.TeamRef> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment.TeamRef {
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // {"teamRef":{}} throws here from missingField, while {"teamRef":null} is accepted
            // because Home maps it to null before this adapter runs.
            return MatchSquadTeamFragment.TeamRef(
                id = _id ?: missingField(reader, "id"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment.TeamRef) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Away : Adapter<MatchSquadTeamFragment.Away> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment.Away {
            var _name: MatchSquadTeamFragment.Text? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The away name arrives under name rather than teamName, but it is read by the
                    // same Text adapter.
                    0 -> _name = Text.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchSquadTeamFragment.Away(
                name = _name,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment.Away) {
            writer.name("name")
            Text.obj().nullable().toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Shared by Home.teamName and Away.name; both {"text":null} and {} give Text(null).
     */
    object Text : Adapter<MatchSquadTeamFragment.Text> {
        val RESPONSE_NAMES: List<String> = listOf("text")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment.Text {
            var _text: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchSquadTeamFragment.Text(
                text = _text,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment.Text) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    object Info : Adapter<MatchSquadTeamFragment.Info> {
        val RESPONSE_NAMES: List<String> = listOf("matchInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment.Info {
            var _matchInfo: MatchInfoFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null matchInfo, or an info object without that name, gives Info(null).
                    0 -> _matchInfo = MatchInfoFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchSquadTeamFragment.Info(
                matchInfo = _matchInfo,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment.Info) {
            writer.name("matchInfo")
            MatchInfoFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.matchInfo)
        }
    }

    /**
     * Status has the same single nullable text field as Text, but it is a separate type with its
     * own adapter, so Kotlin code cannot use one in place of the other.
     */
    object Status : Adapter<MatchSquadTeamFragment.Status> {
        val RESPONSE_NAMES: List<String> = listOf("text")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment.Status {
            var _text: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchSquadTeamFragment.Status(
                text = _text,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment.Status) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }
}
