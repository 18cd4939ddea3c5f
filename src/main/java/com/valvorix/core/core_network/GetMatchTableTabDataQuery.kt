/*
 * Declares a GraphQL query that fetches one football match's round standings, tournament name,
 * season brackets and the ids of the home and away teams. Apollo calls serializeVariables to write
 * matchId, tournamentId and source, sends the text from document(), and reads the reply through
 * adapter() into the nested classes below, from Data down to StatMatch. Round and Bracket each
 * hold a typed fragment (RoundFragment, BracketFragment) next to the __typename, so the shared
 * fragment models are parsed from the same JSON object. Two instances with the same three
 * variables are equal and hash alike.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetMatchTableTabDataQueryAdapter
import com.valvorix.core.core_network.adapter.GetMatchTableTabDataResponseAdapter
import com.valvorix.core.core_network.fragment.BracketFragment
import com.valvorix.core.core_network.fragment.RoundFragment

class GetMatchTableTabDataQuery(
    val matchId: String,
    val tournamentId: String,
    val source: Optional<*>,
) : Query<GetMatchTableTabDataQuery.Data> {
    /**
     * Apollo reads the JSON "data" object of the reply through this adapter; obj() wraps the
     * generated Data adapter as an object adapter.
     */
    override fun adapter(): Adapter<Data> = GetMatchTableTabDataResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Writing the variables is handed to the generated variables adapter, with this query as
        // the value, so the variable names and order are fixed there and not in this class.
        // withDefaults is passed on as withDefaultValues.
        GetMatchTableTabDataQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaults
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    fun c(): Boolean = deferred

    override fun name(): String = "GetMatchTableTabData"

    override fun id(): String = "5b65f07c5f7fd76b31ba8d2926bd565fb5de5f313126b47880ac44729bd1619e"

    private var deferred = false

    /**
     * The root field is named "data" and typed as the schema's Query type, which is where Apollo
     * starts when it walks the selections of this operation.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    override fun toString(): String = "GetMatchTableTabDataQuery(matchId=$matchId, tournamentId=$tournamentId, source=$source)"

    /**
     * Only the three variables take part, so two queries built with the same arguments are equal.
     * source is compared through Optional's own equals, so Optional.Absent and a Present value are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMatchTableTabDataQuery) return false
        if (matchId != other.matchId) return false
        if (tournamentId != other.tournamentId) return false
        if (source != other.source) return false
        return true
    }

    /**
     * Combines the same three fields as equals with the usual factor of 31: (h(matchId) * 31 +
     * h(tournamentId)) * 31 + h(source), where h is hashCode. Int overflow simply wraps.
     */
    override fun hashCode(): Int = ((matchId.hashCode() * 31 + tournamentId.hashCode()) * 31 + source.hashCode())

    data class Stat(
        val football: Football,
    ) {
        override fun toString(): String = "Stat(football=$football)"
    }

    data class Football(
        val statMatch: StatMatch?,
    ) {
        override fun toString(): String = "Football(stat_match=$statMatch)"
    }

    /**
     * round and season are non-null, but home and away may be null, and so may each side's team.
     * Reading a team id therefore needs two null checks, for example statMatch.home?.team?.id.
     */
    data class StatMatch(
        val round: Round,
        val season: Season,
        val home: Home?,
        val away: Away?,
    ) {
        override fun toString(): String = "Stat_match(round=$round, season=$season, home=$home, away=$away)"
    }

    /**
     * The query selects __typename next to the RoundFragment spread, so both come from the same
     * JSON object.
     */
    data class Round(
        val __typename: String,
        val roundFragment: RoundFragment,
    ) {
        override fun toString(): String = "Round(__typename=$__typename, roundFragment=$roundFragment)"
    }

    /**
     * Each element of brackets pairs a __typename with a BracketFragment, matching the "brackets {
     * __typename ...BracketFragment }" selection.
     */
    data class Season(
        val tournament: Tournament,
        val brackets: List<Bracket>,
    ) {
        override fun toString(): String = "Season(tournament=$tournament, brackets=$brackets)"
    }

    data class Tournament(
        val name: String,
    ) {
        override fun toString(): String = "Tournament(name=$name)"
    }

    data class Bracket(
        val __typename: String,
        val bracketFragment: BracketFragment,
    ) {
        override fun toString(): String = "Bracket(__typename=$__typename, bracketFragment=$bracketFragment)"
    }

    data class Home(
        val team: Team?,
    ) {
        override fun toString(): String = "Home(team=$team)"
    }

    data class Team(
        val id: String,
    ) {
        override fun toString(): String = "Team(id=$id)"
    }

    /**
     * Team1 has the same shape as Team, but it is a distinct class because the away selection gets
     * its own type. Values of the two classes are never equal to each other.
     */
    data class Away(
        val team: Team1?,
    ) {
        override fun toString(): String = "Away(team=$team)"
    }

    data class Team1(
        val id: String,
    ) {
        override fun toString(): String = "Team1(id=$id)"
    }

    /**
     * Data is the root of the parsed reply and the type that adapter() produces. stat is non-null.
     */
    data class Data(
        val stat: Stat,
    ) : Query.Data {
        override fun toString(): String = "Data(stat=$stat)"
    }

    companion object QueryDocument {
        /**
         * The operation is followed by every fragment it uses, so the document can be sent on its
         * own. stat_match is chosen by $matchId and $source. $tournamentId is only passed as the
         * season argument of lastFiveSeason inside the three standing-line fragments. A change to
         * these selections must be matched in the response adapter and in the data classes above.
         */
        fun getQuery(): String = "query GetMatchTableTabData(\$matchId: ID!, \$tournamentId: ID!, \$source: statSourceList) { stat { football { stat_match(id: \$matchId, source: \$source) { round { __typename ...RoundFragment } season { tournament { name } brackets { __typename ...BracketFragment } } home { team { id } } away { team { id } } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment TableLineFragment on statTeamStandingLine { current_outcome rankChange played points rank groupName goalDiff goalsAgainst goalsFor win loss draw current_outcome team { id name picture(format: KIT, productType: VALVORIX) { main } tag { __typename id ...TagTeamInfoFragment } } }  fragment LastMatchResultFragment on statLastForm { match { id } result }  fragment StandingLineWithAwayFragment on statTeamStandingLine { __typename ...TableLineFragment lastAwayMatches: team { lastFiveSeason(season: \$tournamentId) { __typename ...LastMatchResultFragment } } }  fragment StandingLineWithHomeFragment on statTeamStandingLine { __typename ...TableLineFragment lastHomeMatches: team { lastFiveSeason(season: \$tournamentId) { __typename ...LastMatchResultFragment } } }  fragment StandingLineWithTotalFragment on statTeamStandingLine { __typename ...TableLineFragment lastTotalMatches: team { lastFiveSeason(season: \$tournamentId) { __typename ...LastMatchResultFragment } } }  fragment TeamStandingFragment on statTeamStanding { away { __typename ...StandingLineWithAwayFragment } home { __typename ...StandingLineWithHomeFragment } total { __typename ...StandingLineWithTotalFragment } }  fragment RoundFragment on statTRound { id name startDate endDate teamStanding { __typename ...TeamStandingFragment } }  fragment PairTeamFragment on statTeam { id name tag { id } logo { webp } }  fragment BracketMatchFragment on statMatch { id scheduledAt winnerTeam { team { id } } home { score team { __typename ...PairTeamFragment } } away { score team { __typename ...PairTeamFragment } } matchStatus hadPenalties periodScore { type homeScore awayScore } }  fragment BracketFragment on statSeasonBracket { layers { round { id name startDate endDate } nodes { value { __typename ... on statMatchSeries { winner { id } items { __typename ...BracketMatchFragment } } ... on statMatch { __typename ...BracketMatchFragment } ... on statTeam { __typename ...PairTeamFragment } } } } }"
    }
}
