/*
 * Builds the statistics request for one match and maps its reply. serializeVariables() passes
 * matchId, and source when set, to the generated variables adapter, and adapter() reads the reply
 * into Data. The reply carries the match id, each side's short team data through a shared
 * fragment, and a list of statistics whose home and away values are whole numbers. A null match
 * means no match came back for the id; home, away and statistics may each be null on their own.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetMatchStatisticsByIdQueryAdapter
import com.valvorix.core.core_network.adapter.GetMatchStatisticsByIdResponseAdapter
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragment
import com.valvorix.core.core_network.type.StatSourceList

/**
 * Apollo query for the statistics tab of a match: each statistic as home and away values.
 */
class GetMatchStatisticsByIdQuery(
    val matchId: String,
    val source: Optional<StatSourceList?> = Optional.Absent,
) : Query<GetMatchStatisticsByIdQuery.Data> {
    override fun adapter(): Adapter<Data> = GetMatchStatisticsByIdResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // This query object is handed over whole as the value, so its properties are exactly what
        // gets sent; the withDefaults flag is forwarded unchanged as withDefaultValues.
        GetMatchStatisticsByIdQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaults
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetMatchStatisticsById"

    override fun id(): String = "77e4fd4d8aa1bafc1b94cf09e8526c91bfe5557d9a1a716f5fa93095cac31128"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val match: Match?,
    )

    data class Match(
        val id: String,
        val home: Home?,
        val away: Away?,
        val statistics: List<Statistic>?,
    )

    /**
     * __typename is read alongside the fragment because the selection spreads
     * MatchTeamShortDataFragment here; the team's fields sit inside matchTeamShortDataFragment,
     * not on Home itself.
     */
    data class Home(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment,
    )

    /**
     * Same shape as Home; each selection gets its own type, so the two classes stay separate even
     * though they hold the same data.
     */
    data class Away(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment,
    )

    /**
     * One row of the statistics tab: for example, homeValue 5 and awayValue 3 stand for a 5 to 3
     * split on that type. Both values are non-null Ints.
     */
    data class Statistic(
        val type: String,
        val homeValue: Int,
        val awayValue: Int,
    )

    companion object QueryDocument {
        /**
         * The fragment definition follows the operation because the document has to define every
         * fragment it spreads. The value of id() belongs to exactly this text.
         */
        fun getQuery(): String = "query GetMatchStatisticsById(\$matchId: ID!, \$source: statSourceList) { stat { football { match: stat_match(id: \$matchId, source: \$source) { id home { __typename ...MatchTeamShortDataFragment } away { __typename ...MatchTeamShortDataFragment } statistics { type homeValue awayValue } } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name logo { main } } score penaltyScore }"
    }
}
