/*
 * Describes the GraphQL write that saves a user's name and bio, and the classes its reply is
 * parsed into. Apollo writes id, name and bio through serializeVariables, sends document() or
 * id(), and parses the reply through adapter(). The saved profile comes back in the same form
 * GetUserQuery reads it: __typename plus a UserProfileFragment from the same JSON object.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.UpdateUserMutationAdapter
import com.valvorix.core.core_network.adapter.UpdateUserResponseAdapter
import com.valvorix.core.core_network.fragment.UserProfileFragment

/**
 * Apollo mutation that saves a user's name and bio and answers the saved profile; null for an
 * unknown id. The server refuses an empty or too long name with an error.
 */
class UpdateUserMutation(
    val id: String,
    val name: String,
    val bio: String,
) : Mutation<UpdateUserMutation.Data> {
    override fun adapter(): Adapter<Data> = UpdateUserResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // All three variables are required. bio is String!, so clearing it means sending an empty
        // string, not null.
        UpdateUserMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "UpdateUser"

    override fun id(): String = "a27c9e4d0b5f3e8c1d6a9b2f7e0c4d8a3b6f1e9c2d5a8b0f3e7c1d4a9b6e2f05"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    data class Data(
        val updateUser: User?,
    ) : Mutation.Data

    /**
     * Same shape as GetUserQuery.User but a separate class, so a value of one cannot be passed
     * where the other is expected.
     */
    data class User(
        val __typename: String,
        val userProfileFragment: UserProfileFragment,
    )

    companion object OperationDocument {
        /**
         * The UserProfileFragment text here matches the one in GetUserQuery. Both feed the same
         * fragment class, so keep them identical.
         */
        fun getQuery(): String = "mutation UpdateUser(\$id: ID!, \$name: String!, \$bio: String!) { updateUser(id: \$id, name: \$name, bio: \$bio) { __typename ...UserProfileFragment } }  fragment UserProfileFragment on User { id name avatar bio country createdAt }"
    }
}
