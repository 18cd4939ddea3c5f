/*
 * Sends the DeleteUser mutation through Apollo with userId as the only variable. The reply is read
 * into Data, a single Boolean. The object holds just the id, so one instance stands for one
 * deletion request.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.DeleteUserMutationAdapter
import com.valvorix.core.core_network.adapter.DeleteUserResponseAdapter

/**
 * Apollo mutation that deletes a user's account; false when there is no such user.
 */
class DeleteUserMutation(
    val userId: String,
) : Mutation<DeleteUserMutation.Data> {
    override fun adapter(): Adapter<Data> = DeleteUserResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // userId is written as $userId, declared ID! in the document, so it is always part of the
        // request.
        DeleteUserMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    /**
     * Must equal the operation name DeleteUser inside the document text.
     */
    override fun name(): String = "DeleteUser"

    override fun id(): String = "c81e0b3d5a7f2e9c4b6d1a8f0e3c7b5d2a9f6e1c8b4d0a7f3e5c2b9d6a1f8e40"

    /**
     * The root field is named data and typed with the schema's Mutation type, as in the other
     * mutations here.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * deleteUser is a non-null Boolean, so Data always holds a definite answer once a reply has
     * been read.
     */
    data class Data(
        val deleteUser: Boolean,
    ) : Mutation.Data

    companion object OperationDocument {
        fun getQuery(): String = "mutation DeleteUser(\$userId: ID!) { deleteUser(userId: \$userId) }"
    }
}
