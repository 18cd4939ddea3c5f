/*
 * Declares the MatchCenter GraphQL query, which fetches the football matches for one date, grouped
 * by tournament. Apollo serializes date, language and timezone through serializeVariables and
 * sends the text from document(). It then parses the reply through adapter() into Data, Stat,
 * Football and StatMatchesByDate, and that last class carries a MatchCenterFragment. Queries with
 * equal variables are equal and share a hash code.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.MatchCenterQueryAdapter
import com.valvorix.core.core_network.adapter.MatchCenterResponseAdapter
import com.valvorix.core.core_network.fragment.MatchCenterFragment
import com.valvorix.core.core_network.type.Language

class MatchCenterQuery(
    val date: String,
    val language: Language,
    val timezone: String,
) : Query<MatchCenterQuery.Data> {
    /**
     * obj() wraps the generated response adapter so Apollo can parse the "data" object into Data.
     */
    override fun adapter(): Adapter<Data> = MatchCenterResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Writing the variables is handed to the generated variables adapter, with this query as
        // the value. All three variables are non-null in the document, so each must be set.
        MatchCenterQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaults
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    fun c(): Boolean = deferred

    override fun name(): String = "MatchCenter"

    override fun id(): String = "bc41d43744db1570bb89749262b4afad4e304c41e25f2c9ab85be5c38abe6f4a"

    private var deferred = false

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    override fun toString(): String =
        "MatchCenterQuery(date=$date, language=$language, timezone=$timezone)"

    /**
     * Equality rests only on the three variables. language is an enum-like type from the schema
     * package and is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchCenterQuery) return false
        if (date != other.date) return false
        if (language != other.language) return false
        if (timezone != other.timezone) return false
        return true
    }

    /**
     * Hashes the same fields as equals: (h(date) * 31 + h(language)) * 31 + h(timezone). Int
     * overflow wraps.
     */
    override fun hashCode(): Int =
        ((date.hashCode() * 31 + language.hashCode()) * 31 + timezone.hashCode())

    data class Stat(
        val football: Football,
    ) {
        override fun toString(): String = "Stat(football=$football)"
    }

    /**
     * statMatchesByDate is nullable, so code reading match data must handle a reply with no result
     * for the date.
     */
    data class Football(
        val statMatchesByDate: StatMatchesByDate?,
    ) {
        override fun toString(): String = "Football(stat_matchesByDate=$statMatchesByDate)"
    }

    /**
     * __typename is kept beside the fragment because the selection is "__typename
     * ...MatchCenterFragment".
     */
    data class StatMatchesByDate(
        val __typename: String,
        val matchCenterFragment: MatchCenterFragment,
    ) {
        override fun toString(): String = "Stat_matchesByDate(__typename=$__typename, matchCenterFragment=$matchCenterFragment)"
    }

    data class Data(
        val stat: Stat,
    ) : Query.Data {
        override fun toString(): String = "Data(stat=$stat)"
    }

    companion object QueryDocument {
        /**
         * $date and $timezone are sent together inside the filter object of stat_matchesByDate.
         * $language is only used as the lang argument of tabs in TagTournamentInfoFragment. The
         * fragment definitions are appended after the operation so the text is complete, and a
         * change to them must be matched in the adapters and in MatchCenterFragment.
         */
        fun getQuery(): String = "query MatchCenter(\$date: String!, \$language: Language!, \$timezone: String!) { stat { football { stat_matchesByDate(filter: { date: \$date timezone: \$timezone } ) { __typename ...MatchCenterFragment } } } }  fragment TagTournamentInfoFragment on Tag { id hru title { defaultValue } logo { url } tabs(lang: \$language) statObject { __typename ... on statTournament { id competitionFormat competitionType } } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } }  fragment MatchTournamentFragment on statTournament { id name tag { __typename ...TagTournamentInfoFragment } logo { main } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchShortTeaserDataFragment on statMatch { id currentMinute scheduledAtStamp hadPenalties roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites isUserSubscribed matchStatus periodId hadPenalties dateOnly }  fragment MatchCenterFragment on matchCenterResult { liveMatchesCount sortedTournaments { tournament { __typename ...MatchTournamentFragment } matches { __typename ...MatchShortTeaserDataFragment } } }"
    }
}
