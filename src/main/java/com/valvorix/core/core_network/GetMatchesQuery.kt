/*
 * Builds a filtered list of match teasers. Every constructor argument is an Optional, so callers
 * set only the filters they need and the rest stay Absent. In the document, the variables are
 * packed into one filter object plus a separate lang argument. adapter() reads each returned match
 * into its typename, its odds and the teaser fragment. The matches list and each match's odds list
 * may both be null.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetMatchesQueryAdapter
import com.valvorix.core.core_network.adapter.GetMatchesResponseAdapter
import com.valvorix.core.core_network.fragment.MatchShortTeaserDataFragment
import com.valvorix.core.core_network.type.Language

/**
 * Apollo query for teaser matches chosen by tournament, season, round, stage, team or player, or
 * the popular ones; each with the odds bookmakers give.
 */
class GetMatchesQuery(
    val tournamentId: Optional<String?> = Optional.Absent,
    val seasonId: Optional<String?> = Optional.Absent,
    val teamId: Optional<String?> = Optional.Absent,
    val playerId: Optional<String?> = Optional.Absent,
    val popular: Optional<Boolean?> = Optional.Absent,
    val language: Optional<Language?> = Optional.Absent,
    val roundId: Optional<String?> = Optional.Absent,
    val stageId: Optional<String?> = Optional.Absent,
) : Query<GetMatchesQuery.Data> {
    override fun adapter(): Adapter<Data> = GetMatchesResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetMatchesQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetMatches"

    /**
     * Apollo can send this id in place of the document text when persisted queries are used, so it
     * belongs to exactly the string from getQuery().
     */
    override fun id(): String = "7fdddf03549fc1f9b770071b81a3e70beccdb914f04661e9eded2832bb74004a"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val matches: List<Match>?,
    )

    /**
     * The teaser fields live in matchShortTeaserDataFragment, with __typename selected next to the
     * spread. odds is selected beside the spread in the same object, not inside the fragment.
     */
    data class Match(
        val __typename: String,
        val odds: List<Odd>?,
        val matchShortTeaserDataFragment: MatchShortTeaserDataFragment,
    )

    /**
     * home, draw and away are each nullable, so a bookmaker can come back with only some of the
     * three prices; each one needs its own null check.
     */
    data class Odd(
        val bookmaker: String,
        val home: Double?,
        val draw: Double?,
        val away: Double?,
    )

    companion object QueryDocument {
        /**
         * MatchTeamShortDataFragment is defined here although the operation never spreads it
         * directly: MatchShortTeaserDataFragment spreads it for home and away, and the document
         * has to define every fragment used at any depth. language goes to the lang argument, not
         * into the filter object.
         */
        fun getQuery(): String = "query GetMatches(\$tournamentId: ID, \$seasonId: ID, \$teamId: ID, \$playerId: ID, \$popular: Boolean, \$language: Language, \$roundId: ID, \$stageId: ID) { stat { football { matches: stat_matches(filter: { tournamentId: \$tournamentId seasonId: \$seasonId teamId: \$teamId playerId: \$playerId popular: \$popular roundId: \$roundId stageId: \$stageId }, lang: \$language) { __typename ...MatchShortTeaserDataFragment odds { bookmaker home draw away } } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name logo { main } } score penaltyScore }  fragment MatchShortTeaserDataFragment on statMatch { id currentMinute scheduledAtStamp hadPenalties dateOnly isUserSubscribed matchStatus home { __typename ...MatchTeamShortDataFragment } away { __typename ...MatchTeamShortDataFragment } }"
    }
}
