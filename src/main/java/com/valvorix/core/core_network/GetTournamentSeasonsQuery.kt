/*
 * Fetches all seasons of one tournament, with each season's teams and stages, and the rounds
 * within every stage. tournamentId and language are both required, so no Optional is used here.
 * adapter() reads the nesting from tournament to seasons to stages to rounds, and only the
 * tournament can be null.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetTournamentSeasonsQueryAdapter
import com.valvorix.core.core_network.adapter.GetTournamentSeasonsResponseAdapter
import com.valvorix.core.core_network.type.Language

/**
 * Apollo query for the seasons of a tournament, oldest first, with their teams and their rounds by stage.
 */
class GetTournamentSeasonsQuery(
    val tournamentId: String,
    val language: Language,
) : Query<GetTournamentSeasonsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetTournamentSeasonsResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetTournamentSeasonsQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetTournamentSeasons"

    override fun id(): String = "82f6e68a381467e590270f406b4d1d7c28b43de9739229b4f630b57cf8e0f90a"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    /**
     * tournament is null when the stat_tournament lookup returns nothing for the id.
     */
    data class Football(
        val tournament: Tournament?,
    )

    data class Tournament(
        val seasons: List<Season>,
    )

    /**
     * teams and stages are separate lists on the season. A round belongs to a stage, so finding a
     * round by id means searching every stage.
     */
    data class Season(
        val id: String,
        val name: String,
        val teams: List<Team>,
        val stages: List<Stage>,
    )

    data class Team(
        val id: String,
        val name: String,
    )

    data class Stage(
        val id: String,
        val name: String,
        val rounds: List<Round>,
    )

    /**
     * Rounds here carry a name as well as an id, unlike the round selection in
     * GetTeamSeasonsQuery.
     */
    data class Round(
        val id: String,
        val name: String,
    )

    companion object QueryDocument {
        /**
         * language is a non-null Language! and goes only to seasons(lang:), so the tournament
         * lookup itself takes no language.
         */
        fun getQuery(): String = "query GetTournamentSeasons(\$tournamentId: ID!, \$language: Language!) { stat { football { tournament: stat_tournament(id: \$tournamentId) { seasons(lang: \$language) { id name teams { id name } stages { id name rounds { id name } } } } } } }"
    }
}
