/*
 * Fetches every season a team has played, each with its tournament and the ids of its rounds.
 * teamId is the only variable. adapter() reads the reply into Team, which is null when the team
 * lookup returns nothing. Seasons and rounds are non-null lists, so a missing team and a team
 * without seasons show up differently.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetTeamSeasonsQueryAdapter
import com.valvorix.core.core_network.adapter.GetTeamSeasonsResponseAdapter

/**
 * Apollo query for the seasons a team played, newest first, each with its tournament and rounds.
 */
class GetTeamSeasonsQuery(
    val teamId: String,
) : Query<GetTeamSeasonsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetTeamSeasonsResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetTeamSeasonsQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetTeamSeasons"

    override fun id(): String = "514b5068920f3106c6e0f346793bbc185cab548e5a9917670a3ada4baaee9f9a"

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
     * The team id is read back next to the seasons, so the reply says which team it belongs to.
     */
    data class Team(
        val id: String,
        val seasons: List<Season>,
    )

    /**
     * year is an Int, while id and name are strings. Rounds carry only their ids in this
     * selection.
     */
    data class Season(
        val id: String,
        val name: String,
        val year: Int,
        val tournament: Tournament,
        val rounds: List<Round>,
    )

    data class Tournament(
        val id: String,
        val name: String,
    )

    data class Round(
        val id: String,
    )

    companion object QueryDocument {
        /**
         * The alias team: stat_team is what gives Football.team its name.
         */
        fun getQuery(): String = "query GetTeamSeasons(\$teamId: ID!) { stat { football { team: stat_team(id: \$teamId) { id seasons { id name year tournament { id name } rounds { id } } } } } }"
    }
}
