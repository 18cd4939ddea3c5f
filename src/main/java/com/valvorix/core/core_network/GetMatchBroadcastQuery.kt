/*
 * Fetches two things for one match in a single Apollo request, both keyed by the same $matchId.
 * One is the text broadcast, read through BroadcastFragment. The other is the match status from
 * the statistics part of the schema. The reply lands in Data with one branch per root field,
 * broadcast and stat. Each branch has its own nullable match, so either can be missing while the
 * other is present.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetMatchBroadcastQueryAdapter
import com.valvorix.core.core_network.adapter.GetMatchBroadcastResponseAdapter
import com.valvorix.core.core_network.fragment.BroadcastFragment
import com.valvorix.core.core_network.type.MatchStatus

/**
 * Apollo query for the text broadcast of a match and the match state.
 */
class GetMatchBroadcastQuery(
    val matchId: String,
) : Query<GetMatchBroadcastQuery.Data> {
    override fun adapter(): Adapter<Data> = GetMatchBroadcastResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The override's parameter is called withDefaults here and is handed on unchanged as
        // withDefaultValues.
        GetMatchBroadcastQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaults
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetMatchBroadcast"

    override fun id(): String = "6388c22aa1784790dc09391e79347c3190da8c6804707ab2bf4b44d87f6bbf81"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    /**
     * Both root objects are non-null. The matches inside them are nullable, so callers check each
     * one on its own.
     */
    data class Data(
        val broadcast: Broadcast,
        val stat: Stat,
    ) : Query.Data

    data class Broadcast(
        val match: Match?,
    )

    /**
     * Match wraps the broadcast fragment, whose messages hold id, period, time, text, type and
     * important.
     */
    data class Match(
        val __typename: String,
        val broadcastFragment: BroadcastFragment,
    )

    data class Stat(
        val football: Football,
    )

    data class Football(
        val match: Match1?,
    )

    /**
     * The class is named Match1 because Match is already taken by the broadcast branch. status is
     * nullable here, although GetMatchHeaderQuery reads matchStatus as non-null.
     */
    data class Match1(
        val status: MatchStatus?,
    )

    companion object QueryDocument {
        /**
         * The aliases match: stat_match and status: matchStatus give the Kotlin fields their
         * names. Renaming an alias in the text alone no longer fits the classes above.
         */
        fun getQuery(): String = "query GetMatchBroadcast(\$matchId: ID!) { broadcast { match(id: \$matchId) { __typename ...BroadcastFragment } } stat { football { match: stat_match(id: \$matchId) { status: matchStatus } } } }  fragment BroadcastFragment on BroadcastMatch { messages { id period time text type important } }"
    }
}
