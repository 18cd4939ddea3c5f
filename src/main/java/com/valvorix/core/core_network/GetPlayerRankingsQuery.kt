/*
 * Requests a ranked player table for one season and one statistic name. seasonId, attribute,
 * perGame and teams are required; only limit can be left Absent. serializeVariables() passes these
 * on, and adapter() reads each ranking as a player, the value ranked on, and the rank. value is a
 * Double, so both totals and per-game averages such as 0.75 fit, and a player's photo and team may
 * be missing.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetPlayerRankingsQueryAdapter
import com.valvorix.core.core_network.adapter.GetPlayerRankingsResponseAdapter

/**
 * Apollo query for the players of a season ranked by one statistic, totals or per game; an empty
 * teams list means all teams.
 */
class GetPlayerRankingsQuery(
    val seasonId: String,
    val attribute: String,
    val perGame: Boolean,
    val teams: List<String>,
    val limit: Optional<Int?> = Optional.Absent,
) : Query<GetPlayerRankingsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetPlayerRankingsResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetPlayerRankingsQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetPlayerRankings"

    override fun id(): String = "ca5f9153507944496267ea3b8fca3d74cd9244215a248e63cc8ed5d885f56435"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val playerRankings: List<PlayerRanking>?,
    )

    /**
     * rank is taken as the reply gives it; nothing here sorts the list or checks that ranks are
     * unique or consecutive.
     */
    data class PlayerRanking(
        val player: Player,
        val value: Double,
        val rank: Int,
    )

    /**
     * team is nullable, so a ranked player can come back without a team name.
     */
    data class Player(
        val id: String,
        val name: String,
        val photo: String?,
        val team: Team?,
    )

    data class Team(
        val name: String,
    )

    companion object QueryDocument {
        /**
         * teams is declared [ID!]!, so it is always sent as a list, possibly empty, and may not
         * hold null ids. limit is the only variable that may be null.
         */
        fun getQuery(): String = "query GetPlayerRankings(\$seasonId: ID!, \$attribute: String!, \$perGame: Boolean!, \$teams: [ID!]!, \$limit: Int) { stat { football { playerRankings: stat_playerRankings(seasonId: \$seasonId, attribute: \$attribute, perGame: \$perGame, teams: \$teams, limit: \$limit) { player { id name photo team { name } } value rank } } } }"
    }
}
