/*
 * Converts one match's details JSON into MatchDetailsFragment and back. The root reads the
 * required id and an optional matchPeriodScores object, which nests an optional periodScores
 * object holding an optional items list. Only Item has required fields, read with IntAdapter and
 * StatTypePeriodScoreAdapter. Each fromJson gathers keys in any order until selectName reports
 * none left, then calls missingField for required values still null. Each toJson writes keys in
 * RESPONSE_NAMES order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StatTypePeriodScore
import com.valvorix.core.core_network.type.adapter.StatTypePeriodScoreAdapter

object MatchDetailsFragmentAdapter : Adapter<MatchDetailsFragment> {
    /**
     * id is index 0 and matchPeriodScores is 1, which is what the when branches test.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "matchPeriodScores")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchDetailsFragment {
        var _id: String? = null
        var _matchPeriodScores: MatchDetailsFragment.MatchPeriodScores? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The score wrapper may be null or absent, which leaves matchPeriodScores null
                // while id is still required.
                1 -> _matchPeriodScores = MatchPeriodScores.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A JSON object without id throws in missingField, even if its scores parsed.
        return MatchDetailsFragment(
            id = _id ?: missingField(reader, "id"),
            matchPeriodScores = _matchPeriodScores,
        )
    }

    /**
     * Writes id and then matchPeriodScores, with an explicit null when the scores are missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchDetailsFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("matchPeriodScores")
        MatchPeriodScores.obj().nullable().toJson(writer, customScalarAdapters, value.matchPeriodScores)
    }

    /**
     * Sits between the match and its period scores: {} gives MatchPeriodScores(periodScores =
     * null).
     */
    object MatchPeriodScores : Adapter<MatchDetailsFragment.MatchPeriodScores> {
        val RESPONSE_NAMES: List<String> = listOf("periodScores")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchDetailsFragment.MatchPeriodScores {
            var _periodScores: MatchDetailsFragment.PeriodScores? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both this wrapper and the one inside it accept null, so a missing score
                    // table never fails the parse.
                    0 -> _periodScores = PeriodScores.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchDetailsFragment.MatchPeriodScores(
                periodScores = _periodScores,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchDetailsFragment.MatchPeriodScores) {
            writer.name("periodScores")
            PeriodScores.obj().nullable().toJson(writer, customScalarAdapters, value.periodScores)
        }
    }

    /**
     * Holds the optional list of per-period items.
     */
    object PeriodScores : Adapter<MatchDetailsFragment.PeriodScores> {
        val RESPONSE_NAMES: List<String> = listOf("items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchDetailsFragment.PeriodScores {
            var _items: List<MatchDetailsFragment.Item>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() applies to the list only. Elements are read by Item.obj() with no
                    // nullable() wrapper.
                    0 -> _items = Item.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An empty array gives an empty list, which is distinct from the null an absent key
            // gives.
            return MatchDetailsFragment.PeriodScores(
                items = _items,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchDetailsFragment.PeriodScores) {
            writer.name("items")
            Item.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * Reads one period's score line, and all three of its fields are required.
     */
    object Item : Adapter<MatchDetailsFragment.Item> {
        val RESPONSE_NAMES: List<String> = listOf("type", "homeScore", "awayScore")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchDetailsFragment.Item {
            var _type: StatTypePeriodScore? = null
            var _homeScore: Int? = null
            var _awayScore: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The period type is read by StatTypePeriodScoreAdapter into
                    // StatTypePeriodScore.
                    0 -> _type = StatTypePeriodScoreAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _homeScore = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _awayScore = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, {"homeScore":2,"awayScore":1,"type":…} fills index 1, then 2, then 0,
            // and builds an Item with homeScore 2 and awayScore 1. If awayScore is dropped,
            // missingField throws for it.
            return MatchDetailsFragment.Item(
                type = _type ?: missingField(reader, "type"),
                homeScore = _homeScore ?: missingField(reader, "homeScore"),
                awayScore = _awayScore ?: missingField(reader, "awayScore"),
            )
        }

        /**
         * Writes type, homeScore and awayScore in that order, each always non-null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchDetailsFragment.Item) {
            writer.name("type")
            StatTypePeriodScoreAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("homeScore")
            IntAdapter.toJson(writer, customScalarAdapters, value.homeScore)
            writer.name("awayScore")
            IntAdapter.toJson(writer, customScalarAdapters, value.awayScore)
        }
    }
}
