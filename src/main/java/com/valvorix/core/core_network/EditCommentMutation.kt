/*
 * Sends the EditComment mutation through Apollo with the comment's id and new text. It reads back
 * the edited comment through CommentItemFragment, which holds the id, text, createdAtStamp,
 * canEdit and author. The caller can therefore show the server's copy of the comment in place of
 * its own. The instance holds only the two variables.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.EditCommentMutationAdapter
import com.valvorix.core.core_network.adapter.EditCommentResponseAdapter
import com.valvorix.core.core_network.fragment.CommentItemFragment

/**
 * Apollo mutation that changes the text of the signed-in user's comment; null when it cannot be changed.
 */
class EditCommentMutation(
    val id: String,
    val text: String,
) : Mutation<EditCommentMutation.Data> {
    override fun adapter(): Adapter<Data> = EditCommentResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Both variables are declared non-null in the document (ID! and String!), so id and text
        // are always written.
        EditCommentMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "EditComment"

    override fun id(): String = "8a195de3964e2df1aae37702cea42235ed6ad98ca4fff067ca188afbb4bb691e"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * editComment is nullable. The fragment is the field's whole selection, so Data holds
     * CommentItemFragment directly, with no wrapper class or __typename.
     */
    data class Data(
        val editComment: CommentItemFragment?,
    ) : Mutation.Data

    companion object OperationDocument {
        /**
         * The CommentItemFragment definition is appended after the operation. It is the same text
         * that GetCommentsQuery sends, and both read the same CommentItemFragment class.
         */
        fun getQuery(): String = "mutation EditComment(\$id: ID!, \$text: String!) { editComment(id: \$id, text: \$text) { ...CommentItemFragment } }  fragment CommentItemFragment on Comment { id text createdAtStamp canEdit author { id name avatar } }"
    }
}
