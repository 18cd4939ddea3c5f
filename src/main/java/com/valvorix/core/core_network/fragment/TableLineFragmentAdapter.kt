/*
 * Reads and writes a standings line. The main adapter collects eight required integers and a
 * required team, reading the team through Team. Team in turn reads an optional picture through
 * Picture. No nested adapter here rewinds, so they are wrapped with plain obj() and read without
 * buffering. Every required field is checked only after the whole object has been walked, so
 * missingField reports the first missing one in declaration order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TableLineFragmentAdapter : Adapter<TableLineFragment> {
    /**
     * Each name's position is the branch number below; for example, goalsAgainst is 6 and team is
     * 8. The list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("rank", "played", "win", "draw", "loss", "goalsFor", "goalsAgainst", "points", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TableLineFragment {
        var _rank: Int? = null
        var _played: Int? = null
        var _win: Int? = null
        var _draw: Int? = null
        var _loss: Int? = null
        var _goalsFor: Int? = null
        var _goalsAgainst: Int? = null
        var _points: Int? = null
        var _team: TableLineFragment.Team? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The counts use IntAdapter rather than the nullable variant used for minutes
                // elsewhere.
                0 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _played = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _win = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _draw = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> _loss = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _goalsFor = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> _goalsAgainst = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
                // team is read as a plain object without nullable, unlike picture inside it.
                8 -> _team = Team.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: an object with all eight counts but no team passes every check up to team, and
        // missingField throws there. Duplicate counts, such as two "win" entries, keep the later
        // value.
        return TableLineFragment(
            rank = _rank ?: missingField(reader, "rank"),
            played = _played ?: missingField(reader, "played"),
            win = _win ?: missingField(reader, "win"),
            draw = _draw ?: missingField(reader, "draw"),
            loss = _loss ?: missingField(reader, "loss"),
            goalsFor = _goalsFor ?: missingField(reader, "goalsFor"),
            goalsAgainst = _goalsAgainst ?: missingField(reader, "goalsAgainst"),
            points = _points ?: missingField(reader, "points"),
            team = _team ?: missingField(reader, "team"),
        )
    }

    /**
     * Writes all nine fields in declaration order into an object the caller opened; team is
     * written as a nested object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TableLineFragment) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("played")
        IntAdapter.toJson(writer, customScalarAdapters, value.played)
        writer.name("win")
        IntAdapter.toJson(writer, customScalarAdapters, value.win)
        writer.name("draw")
        IntAdapter.toJson(writer, customScalarAdapters, value.draw)
        writer.name("loss")
        IntAdapter.toJson(writer, customScalarAdapters, value.loss)
        writer.name("goalsFor")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalsFor)
        writer.name("goalsAgainst")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalsAgainst)
        writer.name("points")
        IntAdapter.toJson(writer, customScalarAdapters, value.points)
        writer.name("team")
        Team.obj().toJson(writer, customScalarAdapters, value.team)
    }

    /**
     * Team reads id and name as required strings and hands picture to Picture.
     */
    object Team : Adapter<TableLineFragment.Team> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "picture")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TableLineFragment.Team {
            var _id: String? = null
            var _name: String? = null
            var _picture: TableLineFragment.Picture? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // picture may be null or absent; either way, the team is built with picture
                    // null.
                    2 -> _picture = Picture.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id and name must appear in the team object, while picture has no such check.
            return TableLineFragment.Team(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                picture = _picture,
            )
        }

        /**
         * Writes id, name and picture in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TableLineFragment.Team) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("picture")
            // A null picture is written as a JSON null.
            Picture.obj().nullable().toJson(writer, customScalarAdapters, value.picture)
        }
    }

    /**
     * Picture has one optional field and never throws from missingField.
     */
    object Picture : Adapter<TableLineFragment.Picture> {
        val RESPONSE_NAMES: List<String> = listOf("main")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TableLineFragment.Picture {
            var _main: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // main itself may be null, so a picture object can exist with no main string.
                    0 -> _main = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No field of Picture is required, so an empty object {} yields Picture(main = null).
            return TableLineFragment.Picture(
                main = _main,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TableLineFragment.Picture) {
            writer.name("main")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.main)
        }
    }
}
