/*
 * Describes the GraphQL read of one user's profile by id and the classes Apollo parses its answer
 * into. Variables go out through serializeVariables, the text through document() or id(), and the
 * reply comes back through adapter() into Data.user. The profile arrives as a fragment held inside
 * User.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetUserQueryAdapter
import com.valvorix.core.core_network.adapter.GetUserResponseAdapter
import com.valvorix.core.core_network.fragment.UserProfileFragment

/**
 * Apollo query for a user's profile; null for an unknown id.
 */
class GetUserQuery(
    val id: String,
) : Query<GetUserQuery.Data> {
    override fun adapter(): Adapter<Data> = GetUserResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetUserQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetUser"

    override fun id(): String = "5d1f0c3be1a43c7e9a9c2e51a7a3a0f3c6b0f6b1c1d4ad0e6d9e7c52e4b8b1a7"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val user: User?,
    ) : Query.Data

    /**
     * __typename is requested next to the fragment spread. The profile fields are not nested in
     * the JSON; they sit in the user object itself and are read from it into userProfileFragment.
     */
    data class User(
        val __typename: String,
        val userProfileFragment: UserProfileFragment,
    )

    companion object QueryDocument {
        /**
         * Ends with the UserProfileFragment definition because the query spreads it. The same
         * fragment text appears in UpdateUserMutation, and both feed the one fragment class, so
         * keep the two in step.
         */
        fun getQuery(): String = "query GetUser(\$id: ID!) { user(id: \$id) { __typename ...UserProfileFragment } }  fragment UserProfileFragment on User { id name avatar bio country createdAt }"
    }
}
