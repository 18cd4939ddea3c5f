/*
 * Fetches one team's country, trophy count and two player lists: the squad and the players out on
 * loan. The single year variable feeds both lists, so they always refer to the same year. Every
 * player in either list is read into one shared Player class, with number, position, nationality,
 * and that player's matches and goals.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetTeamSquadQueryAdapter
import com.valvorix.core.core_network.adapter.GetTeamSquadResponseAdapter
import com.valvorix.core.core_network.type.PositionLineup

/**
 * Apollo query for a team's players and those it has out on loan, with their matches and goals in
 * the seasons of a year (without one, the team's newest).
 */
class GetTeamSquadQuery(
    val teamId: String,
    val year: Optional<String?> = Optional.Absent,
) : Query<GetTeamSquadQuery.Data> {
    override fun adapter(): Adapter<Data> = GetTeamSquadResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetTeamSquadQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetTeamSquad"

    override fun id(): String = "6d6697f73e5a16fcc700775ec1f2dcc75decca4623f9f02b2c13c198af6479cb"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val team: Team?,
    )

    /**
     * players and loanPlayers are non-null lists and can be empty. They share the Player type
     * because their selections are identical.
     */
    data class Team(
        val country: String,
        val trophies: Int,
        val players: List<Player>,
        val loanPlayers: List<Player>,
    )

    /**
     * position is the schema's PositionLineup enum. matches and goals are non-null Ints, so there
     * is no null to handle when showing them.
     */
    data class Player(
        val id: String,
        val name: String,
        val number: Int,
        val position: PositionLineup,
        val nationality: String,
        val matches: Int,
        val goals: Int,
    )

    companion object QueryDocument {
        /**
         * year is declared as a String, not an Int, and the same value is passed to players and to
         * loanPlayers. Leaving it Absent sends no year to either list.
         */
        fun getQuery(): String = "query GetTeamSquad(\$teamId: ID!, \$year: String) { stat { football { team: stat_team(id: \$teamId) { country trophies players(year: \$year) { id name number position nationality matches goals } loanPlayers(year: \$year) { id name number position nationality matches goals } } } } }"
    }
}
