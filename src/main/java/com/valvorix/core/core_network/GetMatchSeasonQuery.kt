/*
 * Describes one GraphQL operation to Apollo: document() or id() builds the request,
 * serializeVariables() writes matchId, and adapter() turns the JSON reply into the nested Data
 * classes. The Data classes follow the selection level by level, from stat to football to match to
 * season. Reading the season id means walking that chain, and match is the only level that can be
 * null.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetMatchSeasonQueryAdapter
import com.valvorix.core.core_network.adapter.GetMatchSeasonResponseAdapter

/**
 * Apollo query for the season a match is played in.
 */
class GetMatchSeasonQuery(
    val matchId: String,
) : Query<GetMatchSeasonQuery.Data> {
    /**
     * Apollo reads the reply's data object with this adapter; obj() wraps the generated adapter so
     * that it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetMatchSeasonResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetMatchSeasonQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetMatchSeason"

    override fun id(): String = "551cf6cdf363eb8301a41642340bf1c1e66dda44589512f4d9f9dc3a7b2434bc"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val match: Match?,
    )

    data class Match(
        val season: Season,
    )

    data class Season(
        val id: String,
    )

    companion object QueryDocument {
        /**
         * The alias match: stat_match is why the reply key, and so the Data field, is match rather
         * than stat_match.
         */
        fun getQuery(): String = "query GetMatchSeason(\$matchId: ID!) { stat { football { match: stat_match(id: \$matchId) { season { id } } } } }"
    }
}
