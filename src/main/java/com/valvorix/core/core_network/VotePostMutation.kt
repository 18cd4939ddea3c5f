/*
 * Describes the GraphQL write that casts an up or down vote on a post, and the class its reply is
 * parsed into. Apollo writes id and up through serializeVariables, sends document() or id(), and
 * parses the nullable Int through adapter() into Data.votePost.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.VotePostMutationAdapter
import com.valvorix.core.core_network.adapter.VotePostResponseAdapter

/**
 * Apollo mutation for the signed-in user's vote on a post, up or down: how much it moved the post's rating (0 for a repeated vote); null for an unknown post.
 */
class VotePostMutation(
    val id: String,
    val up: Boolean,
) : Mutation<VotePostMutation.Data> {
    override fun adapter(): Adapter<Data> = VotePostResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        VotePostMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "VotePost"

    override fun id(): String = "d9db5bf7463e15f93fb3ba52ed460442096c6147488389b5e26506aa13f3ff08"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * Callers that add votePost to a shown rating must skip null. For example, a rating of 12 with
     * an answer of 0 from a repeated vote stays 12.
     */
    data class Data(
        val votePost: Int?,
    ) : Mutation.Data

    companion object OperationDocument {
        /**
         * up is a required Boolean, so every call picks a direction. This mutation's variables
         * offer no way to withdraw a vote.
         */
        fun getQuery(): String = "mutation VotePost(\$id: ID!, \$up: Boolean!) { votePost(id: \$id, up: \$up) }"
    }
}
