/*
 * Describes one GraphQL operation for Apollo Kotlin: its text, name and id, how its variables are
 * written and which adapter parses the reply into the nested data classes below. matchId feeds
 * both the stat_match field and the page field, tournamentId feeds only the page field, and source
 * feeds only stat_match. The reply nests as Data.stat.football.match, with team and event data
 * brought in through fragments, next to Data.page.matchPage.content.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetMatchHomeTabDataQueryAdapter
import com.valvorix.core.core_network.adapter.GetMatchHomeTabDataResponseAdapter
import com.valvorix.core.core_network.fragment.MatchEventsFragment
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatSourceList

/**
 * Apollo query for the main tab of a match: the match with its statistics and timeline, and the
 * text of its page.
 */
class GetMatchHomeTabDataQuery(
    val matchId: String,
    val tournamentId: String,
    val source: Optional<StatSourceList?> = Optional.Absent,
) : Query<GetMatchHomeTabDataQuery.Data> {
    /**
     * Parsing of the whole reply is handed to the generated response adapter for Data, which obj()
     * wraps as an object adapter.
     */
    override fun adapter(): Adapter<Data> = GetMatchHomeTabDataResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Writing matchId, tournamentId and source is handed to the generated variables adapter.
        // Because source defaults to Optional.Absent, it is left out of the variables unless the
        // caller gives a value.
        GetMatchHomeTabDataQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaults
        )
    }

    /**
     * The operation text sent to the server comes from the companion, together with every fragment
     * it uses.
     */
    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetMatchHomeTabData"

    override fun id(): String = "15911dfb7acd5ef4cbbc2b4980d6a52e2f8f97e8ab1466aa831e0c7c1f9b56dc"

    /**
     * The root field is "data" of the schema's Query type; Apollo starts from this field when it
     * matches the response against the schema, as its normalized cache does.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
        val page: Page,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val match: Match?,
    )

    /**
     * match is the aliased stat_match field. The fields that MatchEvents selects on statMatch
     * arrive together in matchEvents rather than as separate properties. home, away and statistics
     * may each be null.
     */
    data class Match(
        val __typename: String,
        val id: String,
        val matchStatus: MatchStatus,
        val scheduledAtStamp: Int,
        val home: Home?,
        val away: Away?,
        val statistics: List<Statistic>?,
        val matchEvents: MatchEventsFragment,
    )

    /**
     * Home and Away hold the same team fragment, so code that reads a team can treat both sides
     * the same way.
     */
    data class Home(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment,
    )

    data class Away(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment,
    )

    /**
     * One statistics row: a type name plus a whole-number value for each side.
     */
    data class Statistic(
        val type: String,
        val homeValue: Int,
        val awayValue: Int,
    )

    data class Page(
        val matchPage: MatchPage?,
    )

    /**
     * Both matchPage and its content may be null, so readers must check both before using the
     * text.
     */
    data class MatchPage(
        val content: String?,
    )

    companion object QueryDocument {
        /**
         * Each dollar sign is escaped with a backslash so that Kotlin does not read $matchId as a
         * string template. stat_match is aliased to match, which is why the data class property is
         * named match. The fragment definitions at the end must stay in the string, because the
         * selections spread them.
         */
        fun getQuery(): String = "query GetMatchHomeTabData(\$matchId: ID!, \$tournamentId: ID!, \$source: statSourceList) { stat { football { match: stat_match(id: \$matchId, source: \$source) { __typename id matchStatus scheduledAtStamp home { __typename ...MatchTeamShortDataFragment } away { __typename ...MatchTeamShortDataFragment } statistics { type homeValue awayValue } ...MatchEvents } } } page { matchPage(matchId: \$matchId, tournamentId: \$tournamentId) { content } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name logo { main } } score penaltyScore }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } } } }  fragment StatPlayerFragment on statPlayer { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } }  fragment YellowCardFragment on statYellowCard { player { __typename ...StatPlayerFragment } team matchTime }  fragment RedCardFragment on statRedCard { player { __typename ...StatPlayerFragment } team matchTime }  fragment YellowRedCardFragment on statYellowRedCard { player { __typename ...StatPlayerFragment } team matchTime }  fragment ScoreChangeFragment on statScoreChange { assist { __typename ...StatPlayerFragment } goalScorer { __typename ...StatPlayerFragment } team matchTime stoppageMin methodScore }  fragment SubstitutionFragment on statSubstitution { playerOut { __typename ...StatPlayerFragment } playerIn { __typename ...StatPlayerFragment } team matchTime }  fragment PenaltyFragment on statPenaltyShootout { player { __typename ...StatPlayerFragment } status team matchTime }  fragment MatchEvents on statMatch { events { id type outcome value { __typename ... on statMatchStarted { time } ... on statMatchEnded { time } ... on statBreakStart { time } ... on statYellowCard { __typename ...YellowCardFragment } ... on statRedCard { __typename ...RedCardFragment } ... on statYellowRedCard { __typename ...YellowRedCardFragment } ... on statScoreChange { __typename ...ScoreChangeFragment } ... on statSubstitution { __typename ...SubstitutionFragment } ... on statPenaltyShootout { __typename ...PenaltyFragment } ... on statInjury { player { __typename ...StatPlayerFragment } team matchTime } } } }"
    }
}
