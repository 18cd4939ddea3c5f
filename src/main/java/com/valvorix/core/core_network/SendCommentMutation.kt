/*
 * Describes the GraphQL write that adds a comment to a piece of content, and the class its reply
 * is parsed into. Apollo writes contentId, contentType and text through serializeVariables, sends
 * document() or id(), and parses the created comment as a CommentItemFragment through adapter().
 * contentType is a plain string, so which values are accepted is decided by the server alone.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SendCommentMutationAdapter
import com.valvorix.core.core_network.adapter.SendCommentResponseAdapter
import com.valvorix.core.core_network.fragment.CommentItemFragment

/**
 * Apollo mutation that adds the signed-in user's comment to a news article or a post; null for unknown content.
 */
class SendCommentMutation(
    val contentId: String,
    val contentType: String,
    val text: String,
) : Mutation<SendCommentMutation.Data> {
    override fun adapter(): Adapter<Data> = SendCommentResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        SendCommentMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "SendComment"

    override fun id(): String = "3e5e2b2c4055c0f2cc4c31a9bd786c7b233329f7f52b69b7fa36f5c1991da1ba"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * sendComment is the new comment in the CommentItemFragment shape, held directly without a
     * __typename wrapper. Callers must handle null.
     */
    data class Data(
        val sendComment: CommentItemFragment?,
    ) : Mutation.Data

    companion object OperationDocument {
        /**
         * The CommentItemFragment definition follows the mutation because the server resolves
         * every spread from the document text itself.
         */
        fun getQuery(): String = "mutation SendComment(\$contentId: ID!, \$contentType: String!, \$text: String!) { sendComment(contentId: \$contentId, contentType: \$contentType, text: \$text) { ...CommentItemFragment } }  fragment CommentItemFragment on Comment { id text createdAtStamp canEdit author { id name avatar } }"
    }
}
