/*
 * Turns the save-post mutation's data object into SavePostMutation.Data and back. Its single
 * savePost field is handed to ContentItemFragmentAdapter, wrapped so that it reads the object's
 * braces and accepts null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SavePostMutation
import com.valvorix.core.core_network.fragment.ContentItemFragment
import com.valvorix.core.core_network.fragment.ContentItemFragmentAdapter

object SavePostResponseAdapter {
    object Data : Adapter<SavePostMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("savePost")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePostMutation.Data {
            var _savePost: ContentItemFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads the braces around the fragment's fields, and nullable() passes a
                    // JSON null through as null. selectName skips any other key and returns -1 at
                    // the end of the object, which ends the loop.
                    0 -> _savePost = ContentItemFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // savePost is never reported missing, because an absent key and an explicit null both
            // leave _savePost null.
            return SavePostMutation.Data(
                savePost = _savePost,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePostMutation.Data) {
            writer.name("savePost")
            ContentItemFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.savePost)
        }
    }
}
