/*
 * Sends the DeleteComment mutation through Apollo with the comment's id as $id and reads back a
 * single Boolean. Because the selection has no sub-fields, no fragment or wrapper class is needed
 * and Data is the whole result. Each instance is a fixed request value built from one id.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.DeleteCommentMutationAdapter
import com.valvorix.core.core_network.adapter.DeleteCommentResponseAdapter

/**
 * Apollo mutation that deletes the signed-in user's comment; false when it cannot be deleted.
 */
class DeleteCommentMutation(
    val id: String,
) : Mutation<DeleteCommentMutation.Data> {
    override fun adapter(): Adapter<Data> = DeleteCommentResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // id is written as the non-null ID variable $id; the adapter takes it from this instance.
        DeleteCommentMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "DeleteComment"

    /**
     * id() names the operation to Apollo, as used with persisted queries. A change to the query
     * text calls for a matching id.
     */
    override fun id(): String = "a6613cd1444329e315b8bcf880c072ee45d1bcda6f93b9f8c6d6e7f6bed263e8"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * deleteComment is a non-null Kotlin Boolean, so a reply holding null in this field cannot be
     * stored in Data.
     */
    data class Data(
        val deleteComment: Boolean,
    ) : Mutation.Data

    companion object OperationDocument {
        fun getQuery(): String = "mutation DeleteComment(\$id: ID!) { deleteComment(id: \$id) }"
    }
}
