/*
 * Converts PlayerDetailsFragment to and from Apollo JSON through a chain of nested adapters. The
 * top level passes "score" to Score and "stats" to Stats, Stats passes "player" to Player, and
 * Player passes "name" to Name. No field at any level is required, so there is no missingField
 * check, and an empty object at any depth yields nulls. Each nested object is wrapped in
 * obj().nullable(), which opens and closes its braces and maps a JSON null to null. Writing
 * follows the same chain with keys in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerDetailsFragmentAdapter : Adapter<PlayerDetailsFragment> {
    /**
     * Each key's position in this list is the index selectName returns, and it must match the when
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "score", "stats")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerDetailsFragment {
        var _firstName: String? = null
        var _lastName: String? = null
        var _score: PlayerDetailsFragment.Score? = null
        var _stats: PlayerDetailsFragment.Stats? = null

        // Example: {"lastName":"X","stats":{"player":null}} yields firstName null, lastName "X",
        // score null, and stats with player null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _score = Score.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> _stats = Stats.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PlayerDetailsFragment(
            firstName = _firstName,
            lastName = _lastName,
            score = _score,
            stats = _stats,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerDetailsFragment) {
        // Every key is written even when its value is null, so the output always has all four keys
        // in this order.
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("score")
        Score.obj().nullable().toJson(writer, customScalarAdapters, value.score)
        writer.name("stats")
        Stats.obj().nullable().toJson(writer, customScalarAdapters, value.stats)
    }

    object Score : Adapter<PlayerDetailsFragment.Score> {
        val RESPONSE_NAMES: List<String> = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerDetailsFragment.Score {
            var _value: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // value is read as a nullable int, so both a null value and a missing key
                    // leave it null.
                    0 -> _value = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PlayerDetailsFragment.Score(
                value = _value,
            )
        }

        /**
         * Only value is written here; the braces come from the obj() wrapper in the parent
         * adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerDetailsFragment.Score) {
            writer.name("value")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object Stats : Adapter<PlayerDetailsFragment.Stats> {
        val RESPONSE_NAMES: List<String> = listOf("player")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerDetailsFragment.Stats {
            var _player: PlayerDetailsFragment.Player? = null

            // A JSON null for player ends the chain at this point, and the Player and Name
            // adapters are never called for it.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _player = Player.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PlayerDetailsFragment.Stats(
                player = _player,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerDetailsFragment.Stats) {
            writer.name("player")
            Player.obj().nullable().toJson(writer, customScalarAdapters, value.player)
        }
    }

    object Player : Adapter<PlayerDetailsFragment.Player> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerDetailsFragment.Player {
            var _name: PlayerDetailsFragment.Name? = null

            // This repeats the same pattern one level down: a name object that is present and not
            // null is read by Name.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = Name.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PlayerDetailsFragment.Player(
                name = _name,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerDetailsFragment.Player) {
            writer.name("name")
            Name.obj().nullable().toJson(writer, customScalarAdapters, value.name)
        }
    }

    object Name : Adapter<PlayerDetailsFragment.Name> {
        val RESPONSE_NAMES: List<String> = listOf("text")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerDetailsFragment.Name {
            var _text: String? = null

            while (true) {
                // text is the end of the chain and the only scalar below stats.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PlayerDetailsFragment.Name(
                text = _text,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerDetailsFragment.Name) {
            // text is written as null when absent, which keeps the same set of keys on a round
            // trip.
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }
}
