/*
 * Maps one period score of a bracket match to and from JSON, with a type and home and away scores.
 * All three fields are required: fromJson collects them in any key order, then throws on the first
 * absent one, checking type, homeScore and awayScore in that order. toJson writes them in the same
 * fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.StatTypePeriodScore
import com.valvorix.core.core_network.type.adapter.StatTypePeriodScoreAdapter

object StatPeriodScoreAdapter : Adapter<BracketMatchFragment.PeriodScore> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BracketMatchFragment.PeriodScore {
        var type: StatTypePeriodScore? = null
        var homeScore: Int? = null
        var awayScore: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StatTypePeriodScoreAdapter.fromJson(reader, customScalarAdapters)
                // IntAdapter is not nullable, so an explicit JSON null here fails while reading,
                // before the missing-field checks run.
                1 -> homeScore = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> awayScore = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, an object with type and homeScore but no awayScore passes the first two
        // checks and throws naming "awayScore".
        if (type == null) {
            missingField(reader, "type")
        }
        if (homeScore == null) {
            missingField(reader, "homeScore")
        }
        if (awayScore == null) {
            missingField(reader, "awayScore")
        }
        return BracketMatchFragment.PeriodScore(type, homeScore, awayScore)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BracketMatchFragment.PeriodScore,
    ) {
        writer.name("type")
        StatTypePeriodScoreAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("homeScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.homeScore)
        writer.name("awayScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.awayScore)
    }

    /**
     * Positions in this list are the indices matched in fromJson.
     */
    private val RESPONSE_NAMES = listOf("type", "homeScore", "awayScore")
}
