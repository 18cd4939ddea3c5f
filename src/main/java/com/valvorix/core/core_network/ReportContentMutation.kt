/*
 * Describes the GraphQL write that files a complaint about a piece of content, and the class its
 * reply is parsed into. Apollo writes id, contentType and reason with serializeVariables, sends
 * document() or id(), and reads the single nullable string result through adapter() into
 * Data.reportContent. contentType and reason are plain strings here, not enums, so only the server
 * can turn down an unexpected value.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ReportContentMutationAdapter
import com.valvorix.core.core_network.adapter.ReportContentResponseAdapter

/**
 * Apollo mutation for the signed-in user's complaint about a news article or a post (contentType NEWS or POST) for a reason: SENT, or ALREADY_SENT when that user complained about it before; null for unknown content.
 */
class ReportContentMutation(
    val id: String,
    val contentType: String,
    val reason: String,
) : Mutation<ReportContentMutation.Data> {
    override fun adapter(): Adapter<Data> = ReportContentResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        ReportContentMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "ReportContent"

    override fun id(): String = "e0d7b934157bd0a7ab322ea32a248725a9558b7d7c8ca6ffe73f994b638e5ddd"

    /**
     * Mutations root their cache record in the schema's Mutation type instead of Query.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * The outcome is kept as a String, so callers compare the text themselves. A null value has to
     * be handled apart from both outcome texts.
     */
    data class Data(
        val reportContent: String?,
    ) : Mutation.Data

    companion object OperationDocument {
        /**
         * The mutation selects a scalar field, so there is no sub-selection and no fragment text
         * after it.
         */
        fun getQuery(): String = "mutation ReportContent(\$id: ID!, \$contentType: String!, \$reason: String!) { reportContent(id: \$id, contentType: \$contentType, reason: \$reason) }"
    }
}
