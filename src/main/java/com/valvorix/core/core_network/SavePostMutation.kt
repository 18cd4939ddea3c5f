/*
 * Describes the GraphQL write that creates or edits a post, and the class its reply is parsed
 * into. id is an Apollo Optional that defaults to Absent, which is how a caller asks for a new
 * post. Passing an existing id edits that post instead. Apollo writes the variables through
 * serializeVariables, sends document() or id(), and parses the saved post, in the
 * ContentItemFragment shape, through adapter().
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SavePostMutationAdapter
import com.valvorix.core.core_network.adapter.SavePostResponseAdapter
import com.valvorix.core.core_network.fragment.ContentItemFragment

/**
 * Apollo mutation that publishes a new post (no id) or changes the signed-in user's post; null when the post cannot be changed.
 */
class SavePostMutation(
    val id: Optional<String?> = Optional.Absent,
    val title: String,
    val text: String,
) : Mutation<SavePostMutation.Data> {
    override fun adapter(): Adapter<Data> = SavePostResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The document declares id as a nullable ID and title and text as String!, so only title
        // and text must always carry a value.
        SavePostMutationAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = OperationDocument.getQuery()

    override fun name(): String = "SavePost"

    override fun id(): String = "faec97ce3a66db8c888747e170dbbc6b45d3cdeab50cb225dc7819cf10d2a981"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Mutation.type).build()

    /**
     * savePost is the stored post in the ContentItemFragment shape. Null means the post could not
     * be changed, and the value gives the caller nothing beyond that.
     */
    data class Data(
        val savePost: ContentItemFragment?,
    ) : Mutation.Data

    companion object OperationDocument {
        /**
         * The fragment definition follows the mutation in the same string because the server needs
         * every spread fragment in the document it receives.
         */
        fun getQuery(): String = "mutation SavePost(\$id: ID, \$title: String!, \$text: String!) { savePost(id: \$id, title: \$title, text: \$text) { ...ContentItemFragment } }  fragment ContentItemFragment on Content { id title text image publishedAtStamp commentsCount canEdit rating author { id name avatar } blog { id name } }"
    }
}
