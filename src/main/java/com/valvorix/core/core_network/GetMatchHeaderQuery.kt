/*
 * Fetches the data for a match screen header in one Apollo request. The match comes through
 * stat.football under the alias match and carries its status, scheduled stamp, subscription flag,
 * tournament name and both teams. Home and away are each read through MatchTeamShortDataFragment,
 * which holds the team's id, name, main logo, score and penalty score. The source variable picks
 * the statistics source, and it can be left Absent.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetMatchHeaderQueryAdapter
import com.valvorix.core.core_network.adapter.GetMatchHeaderResponseAdapter
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatSourceList

/**
 * Apollo query for the match screen header: the teams, the score, the state and the tournament.
 */
class GetMatchHeaderQuery(
    val matchId: String,
    val source: Optional<StatSourceList?> = Optional.Absent,
) : Query<GetMatchHeaderQuery.Data> {
    override fun adapter(): Adapter<Data> = GetMatchHeaderResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // matchId is always written. source is an Optional StatSourceList, sent as the schema's
        // statSourceList type when present and possibly left out when Absent.
        GetMatchHeaderQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaults
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetMatchHeader"

    override fun id(): String = "e8fd596f37430257c5580b83b3adad201db10fec94be3026a2a7564389e6d479"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    /**
     * Only the stat root is selected, so every value sits under stat.football.match, which is null
     * when the match is not found.
     */
    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val match: Match?,
    )

    /**
     * matchStatus and scheduledAtStamp are non-null, while isUserSubscribed, tournament, home and
     * away may each be null. scheduledAtStamp is an Int as received, with no conversion in this
     * class.
     */
    data class Match(
        val id: String,
        val matchStatus: MatchStatus,
        val scheduledAtStamp: Int,
        val isUserSubscribed: Boolean?,
        val tournament: Tournament?,
        val home: Home?,
        val away: Away?,
    )

    data class Tournament(
        val name: String,
    )

    /**
     * Home and Away have the same fields but stay separate classes, one for each selection in the
     * document.
     */
    data class Home(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment,
    )

    data class Away(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment,
    )

    companion object QueryDocument {
        /**
         * The document names the variable type statSourceList. StatSourceList is its Kotlin class,
         * so the schema spelling must stay in the text. MatchTeamShortDataFragment is defined on
         * statTeamMatch after the operation.
         */
        fun getQuery(): String = "query GetMatchHeader(\$matchId: ID!, \$source: statSourceList) { stat { football { match: stat_match(id: \$matchId, source: \$source) { id matchStatus scheduledAtStamp isUserSubscribed tournament { name } home { __typename ...MatchTeamShortDataFragment } away { __typename ...MatchTeamShortDataFragment } } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name logo { main } } score penaltyScore }"
    }
}
