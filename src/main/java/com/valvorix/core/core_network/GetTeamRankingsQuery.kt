/*
 * Requests a ranked team table for one season and one statistic name, as per-game figures when
 * perGame is true. seasonId, attribute and perGame are required, and limit stays Absent unless
 * set. adapter() reads each entry as a team with id, name and an optional logo, plus the Double
 * value ranked on and an Int rank.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetTeamRankingsQueryAdapter
import com.valvorix.core.core_network.adapter.GetTeamRankingsResponseAdapter

/**
 * Apollo query for the teams of a season ranked by one statistic, totals or per game.
 */
class GetTeamRankingsQuery(
    val seasonId: String,
    val attribute: String,
    val perGame: Boolean,
    val limit: Optional<Int?> = Optional.Absent,
) : Query<GetTeamRankingsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetTeamRankingsResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetTeamRankingsQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetTeamRankings"

    /**
     * Apollo can send this id in place of the document text when persisted queries are used; it
     * goes with the string from getQuery().
     */
    override fun id(): String = "6aaecba121ebdd7cef1f619d2e703d3b5e4cb407b08aed9aff3e2293ae10d4a3"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    /**
     * teamRankings is nullable, so callers have to tell a null reply apart from an empty ranking.
     */
    data class Football(
        val teamRankings: List<TeamRanking>?,
    )

    /**
     * value is a Double, so a per-game figure such as 1.5 fits as well as a whole total; rank is
     * used as given, with no sorting here.
     */
    data class TeamRanking(
        val team: Team,
        val value: Double,
        val rank: Int,
    )

    data class Team(
        val id: String,
        val name: String,
        val logo: String?,
    )

    companion object QueryDocument {
        /**
         * Unlike GetPlayerRankingsQuery, there is no teams filter, and limit is the only nullable
         * variable.
         */
        fun getQuery(): String = "query GetTeamRankings(\$seasonId: ID!, \$attribute: String!, \$perGame: Boolean!, \$limit: Int) { stat { football { teamRankings: stat_teamRankings(seasonId: \$seasonId, attribute: \$attribute, perGame: \$perGame, limit: \$limit) { team { id name logo } value rank } } } }"
    }
}
