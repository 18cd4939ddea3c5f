/*
 * Turns the player-rankings response JSON into the nested GetPlayerRankingsQuery model and writes
 * it back out. Each nested JSON object has its own adapter. Parsing runs from Data through Stat
 * and Football into the PlayerRanking list, then into Player and its optional Team. At each level
 * obj() opens and closes the JSON object around the inner call. Every fromJson gathers fields into
 * local nullables in whatever key order they arrive, then builds the model, throwing through
 * missingField for any required field that never arrived. The toJson methods walk the same tree in
 * a fixed field order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerRankingsQuery

object GetPlayerRankingsResponseAdapter {
    object Data : Adapter<GetPlayerRankingsQuery.Data> {
        /**
         * The position of a name in this list is the number selectName returns, so the when
         * branches below depend on it; adding or reordering a name means renumbering the branches
         * to match.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerRankingsQuery.Data {
            var _stat: GetPlayerRankingsQuery.Stat? = null

            // Keys may come in any order because each is matched by name, and a key that repeats
            // overwrites the earlier value. Any result other than a listed index ends the loop;
            // the reader gives such a result once no listed name remains in the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField returns Nothing, so an absent stat aborts the whole parse with an
            // exception naming the field instead of yielding a partial Data.
            return GetPlayerRankingsQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerRankingsQuery.Data) {
            // Only the field name and its value are written here; the braces of the enclosing
            // object come from the obj() wrapper or the caller.
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetPlayerRankingsQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerRankingsQuery.Stat {
            var _football: GetPlayerRankingsQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetPlayerRankingsQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerRankingsQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetPlayerRankingsQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("playerRankings")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerRankingsQuery.Football {
            var _playerRankings: List<GetPlayerRankingsQuery.PlayerRanking>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list().nullable() accepts either a JSON array or null; an empty array
                    // becomes an empty list, which is distinct from null.
                    0 -> _playerRankings = PlayerRanking.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // playerRankings is optional: a JSON null and an absent key both leave it null instead
            // of raising missingField.
            return GetPlayerRankingsQuery.Football(
                playerRankings = _playerRankings,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerRankingsQuery.Football) {
            writer.name("playerRankings")
            PlayerRanking.obj().list().nullable().toJson(writer, customScalarAdapters, value.playerRankings)
        }
    }

    object PlayerRanking : Adapter<GetPlayerRankingsQuery.PlayerRanking> {
        val RESPONSE_NAMES: List<String> = listOf("player", "value", "rank")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerRankingsQuery.PlayerRanking {
            var _player: GetPlayerRankingsQuery.Player? = null
            // Example: for {"rank": 3, "value": 12.5, "player": {...}} selectName returns 2, then
            // 1, then 0, filling _rank = 3, _value = 12.5 and _player before the loop exits.
            var _value: Double? = null
            var _rank: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _player = Player.obj().fromJson(reader, customScalarAdapters)
                    1 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three fields are required, so a ranking without player, value or rank fails the
            // whole response, not just that entry.
            return GetPlayerRankingsQuery.PlayerRanking(
                player = _player ?: missingField(reader, "player"),
                value = _value ?: missingField(reader, "value"),
                rank = _rank ?: missingField(reader, "rank"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerRankingsQuery.PlayerRanking) {
            writer.name("player")
            Player.obj().toJson(writer, customScalarAdapters, value.player)
            writer.name("value")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        }
    }

    object Player : Adapter<GetPlayerRankingsQuery.Player> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "photo", "team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerRankingsQuery.Player {
            var _id: String? = null
            var _name: String? = null
            var _photo: String? = null
            var _team: GetPlayerRankingsQuery.Team? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // photo goes through NullableStringAdapter, so a JSON null is stored as Kotlin
                    // null; id and name use StringAdapter instead.
                    2 -> _photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // team is an optional nested object. nullable() wraps obj(), so a JSON null is
                    // returned as null before any object is opened.
                    3 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id and name must be present. photo and team end up null when the JSON holds null and
            // also when the key is absent.
            return GetPlayerRankingsQuery.Player(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                photo = _photo,
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerRankingsQuery.Player) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("photo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)
            writer.name("team")
            Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }

    object Team : Adapter<GetPlayerRankingsQuery.Team> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerRankingsQuery.Team {
            var _name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A team object without name fails with missingField, even though the team itself is
            // optional at the Player level.
            return GetPlayerRankingsQuery.Team(
                name = _name ?: missingField(reader, "name"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerRankingsQuery.Team) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
