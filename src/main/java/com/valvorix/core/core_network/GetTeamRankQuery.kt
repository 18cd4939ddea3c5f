/*
 * Fetches how a team stood in one tournament, round by round. teamId selects the team, while
 * tournamentId goes to the team's rankHistory field rather than to the team lookup. adapter()
 * reads each entry as week, position and points.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetTeamRankQueryAdapter
import com.valvorix.core.core_network.adapter.GetTeamRankResponseAdapter

/**
 * Apollo query for a team's place in a tournament after each week (round) played.
 */
class GetTeamRankQuery(
    val teamId: String,
    val tournamentId: String,
) : Query<GetTeamRankQuery.Data> {
    override fun adapter(): Adapter<Data> = GetTeamRankResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetTeamRankQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetTeamRank"

    override fun id(): String = "7ac84dd285e371bbeb09ad98fdf49db91821ed50224407b4c4a143f32bb960a3"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    /**
     * team is null when the stat_team lookup returns nothing for the id.
     */
    data class Football(
        val team: Team?,
    )

    /**
     * rankHistory is non-null, so a team with no recorded weeks gives an empty list, while a
     * missing team shows up as a null Football.team.
     */
    data class Team(
        val rankHistory: List<RankHistory>,
    )

    /**
     * One row per week: for example, week 3, position 5, points 7 is a team fifth after the third
     * week with seven points. All three values are non-null Ints.
     */
    data class RankHistory(
        val week: Int,
        val position: Int,
        val points: Int,
    )

    companion object QueryDocument {
        /**
         * tournamentId is an argument on the nested rankHistory field, so the same team lookup can
         * give a different history for each tournament.
         */
        fun getQuery(): String = "query GetTeamRank(\$teamId: ID!, \$tournamentId: ID!) { stat { football { team: stat_team(id: \$teamId) { rankHistory(tournamentId: \$tournamentId) { week position points } } } } }"
    }
}
