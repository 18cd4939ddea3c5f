/*
 * Describes one GraphQL read of a tournament season's stages and the Kotlin shape its answer is
 * parsed into. Apollo calls serializeVariables to write tournamentId and season, sends the text
 * from document() or the id(), and parses the reply with the adapter from adapter() into Data. The
 * stages are reached as data.stat.football.stages. Each Stage reuses the TableLineFragment and
 * BracketFragment classes, so the parsing of table lines and brackets lives with those fragments.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetTournamentTableQueryAdapter
import com.valvorix.core.core_network.adapter.GetTournamentTableResponseAdapter
import com.valvorix.core.core_network.fragment.BracketFragment
import com.valvorix.core.core_network.fragment.TableLineFragment

/**
 * Apollo query for the stages of a tournament's season, the season named by its name: a league
 * stage has its total, home and away standings, a knockout stage its bracket.
 */
class GetTournamentTableQuery(
    val tournamentId: String,
    val season: String,
) : Query<GetTournamentTableQuery.Data> {
    /**
     * obj() wraps the Data adapter so that it reads and writes the enclosing JSON object around
     * the fields GetTournamentTableResponseAdapter handles.
     */
    override fun adapter(): Adapter<Data> = GetTournamentTableResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The variables adapter writes into the object Apollo has already opened. Both variables
        // are declared non-null in the document (ID! and String!), so the server rejects a request
        // that lacks either.
        GetTournamentTableQueryAdapter.Variables.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun document(): String = QueryDocument.getQuery()

    /**
     * Must match the operation name inside the document text, "GetTournamentTable".
     */
    override fun name(): String = "GetTournamentTable"

    /**
     * Apollo sends this identifier in place of the document when persisted queries are used, so it
     * has to change whenever the document text changes.
     */
    override fun id(): String = "04e2488c2d56b7f8fecc3ba5d5281b9f385a766583d73d630daf3e0d3d42baaf"

    /**
     * Root that Apollo's normalized cache starts from for this operation: the response's data
     * object, typed as the schema's Query root.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    /**
     * stages is null for a tournament or season the server does not know.
     */
    data class Football(
        val stages: List<Stage>?,
    )

    /**
     * One stage. total, home and away are non-null lists of table lines, while bracket is
     * nullable, so code reading a stage has to handle a stage without a bracket.
     */
    data class Stage(
        val id: String,
        val name: String,
        val total: List<TableLineFragment>,
        val home: List<TableLineFragment>,
        val away: List<TableLineFragment>,
        val bracket: BracketFragment?,
    )

    companion object QueryDocument {
        /**
         * The alias "stages:" renames the server's stat_season_stages field to match
         * Football.stages. Every fragment spread anywhere in the text has to be defined in this
         * same string, or the server rejects the document. That includes fragments nested inside
         * other fragments, such as TagTeamInfoFragment, PairTeamFragment and BracketMatchFragment.
         */
        fun getQuery(): String = "query GetTournamentTable(\$tournamentId: ID!, \$season: String!) { stat { football { stages: stat_season_stages(tournamentId: \$tournamentId, season: \$season) { id name total { ...TableLineFragment } home { ...TableLineFragment } away { ...TableLineFragment } bracket { ...BracketFragment } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment TableLineFragment on statTeamStandingLine { current_outcome rankChange played points rank groupName goalDiff goalsAgainst goalsFor win loss draw current_outcome team { id name picture(format: KIT, productType: VALVORIX) { main } tag { __typename id ...TagTeamInfoFragment } } }  fragment PairTeamFragment on statTeam { id name tag { id } logo { webp } }  fragment BracketMatchFragment on statMatch { id scheduledAt winnerTeam { team { id } } home { score team { __typename ...PairTeamFragment } } away { score team { __typename ...PairTeamFragment } } matchStatus hadPenalties periodScore { type homeScore awayScore } }  fragment BracketFragment on statSeasonBracket { layers { round { id name startDate endDate } nodes { value { __typename ... on statMatchSeries { winner { id } items { __typename ...BracketMatchFragment } } ... on statMatch { __typename ...BracketMatchFragment } ... on statTeam { __typename ...PairTeamFragment } } } } }"
    }
}
