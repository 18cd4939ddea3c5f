/*
 * Describes the GraphQL read of football tournaments, either all of them or only one country's,
 * and the classes its answer is parsed into: Data, then stat, football and a list of tournaments,
 * each with its country. countryId is an Apollo Optional, which tells leaving the variable out
 * (Absent, the default) apart from sending it, possibly as null. Apollo writes the variables
 * through serializeVariables, sends document() or id(), and parses the reply with adapter().
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetTournamentsQueryAdapter
import com.valvorix.core.core_network.adapter.GetTournamentsResponseAdapter

/**
 * Apollo query for the tournaments with their countries, all of them or those of one country.
 */
class GetTournamentsQuery(
    val countryId: Optional<String?> = Optional.Absent,
) : Query<GetTournamentsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetTournamentsResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes withDefaultValues on to the variables adapter. The only variable, countryId, is
        // declared as a nullable ID in the document, which matches Optional<String?>.
        GetTournamentsQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetTournaments"

    override fun id(): String = "a3c5e7f9b1d3f5a7c9e1b3d5f7a9c1e3b5d7f9a1c3e5b7d9f1a3c5e7b9d1f3a5"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val tournaments: List<Tournament>,
    )

    /**
     * logo and tag may be null. country is non-null, so every tournament carries one.
     */
    data class Tournament(
        val id: String,
        val name: String,
        val logo: String?,
        val tag: Tag?,
        val international: Boolean,
        val nationalTeams: Boolean,
        val country: Country,
    )

    data class Tag(
        val id: String,
    )

    data class Country(
        val id: String,
        val name: String,
        val flag: String?,
    )

    companion object QueryDocument {
        /**
         * The selection lists exactly the fields of Tournament, Tag and Country. Adding a property
         * to one of these classes needs the same field here and in GetTournamentsResponseAdapter.
         */
        fun getQuery(): String =
            "query GetTournaments(\$countryId: ID) { stat { football { tournaments(countryId: \$countryId) { id name logo tag { id } international nationalTeams country { id name flag } } } } }"
    }
}
