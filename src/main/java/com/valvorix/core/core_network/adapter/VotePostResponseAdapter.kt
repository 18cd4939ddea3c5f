/*
 * Maps the vote mutation's data object to VotePostMutation.Data and back, carrying votePost as an
 * optional integer.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.VotePostMutation

object VotePostResponseAdapter {
    object Data : Adapter<VotePostMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("votePost")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VotePostMutation.Data {
            var _votePost: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableIntAdapter accepts either a JSON number or null. With no
                    // missingField check, an absent votePost key gives the same null as an
                    // explicit null, so callers cannot tell the two apart.
                    0 -> _votePost = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return VotePostMutation.Data(
                votePost = _votePost,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VotePostMutation.Data) {
            writer.name("votePost")
            // A null votePost is written as JSON null, which keeps the key in the output.
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.votePost)
        }
    }
}
