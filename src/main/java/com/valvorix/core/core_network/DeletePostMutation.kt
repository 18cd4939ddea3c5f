/*
 * Sends the DeletePost mutation through Apollo with the post's id as $id. The reply is read into
 * Data, which holds one Boolean. The request carries nothing but that id, and the instance keeps
 * no other state.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.DeletePostMutationAdapter
import com.valvorix.core.core_network.adapter.DeletePostResponseAdapter

/**
 * Apollo mutation that deletes the signed-in user's post; false when it cannot be deleted.
 */
class DeletePostMutation(
    val id: String,
) : Mutation<DeletePostMutation.Data> {
    /**
     * obj() makes the response adapter read the reply's data object into Data; Data has only the
     * deletePost field.
     */
    override fun adapter(): Adapter<Data> = DeletePostResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        DeletePostMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    /**
     * Must equal the operation name DeletePost in the document text, which Apollo sends along with
     * the query.
     */
    override fun name(): String = "DeletePost"

    override fun id(): String = "7000f99b2e26901899585133811565309fae322a5e32d34cc2495a7d600a60af"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    data class Data(
        val deletePost: Boolean,
    ) : Mutation.Data

    companion object OperationDocument {
        /**
         * The document spreads no fragments, so no fragment definitions are appended after the
         * operation.
         */
        fun getQuery(): String = "mutation DeletePost(\$id: ID!) { deletePost(id: \$id) }"
    }
}
