/*
 * Reads and writes the search query's response in three nested layers: Data holds an optional
 * search object, Search holds a required list of tags, and each Tag holds string fields. Each
 * fromJson collects known keys in any order, skips unknown ones and then builds its value, so a
 * required key absent anywhere in the tree stops the whole parse in missingField. Each toJson
 * writes the same keys back in a fixed order and hands each nested layer to the adapter below it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SearchQuery

object SearchResponseAdapter {
    object Data : Adapter<SearchQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("search")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Data {
            var _search: SearchQuery.Search? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Search is wrapped in obj() for the braces and in nullable(), so a null or
                    // absent search gives a null result instead of failing.
                    0 -> _search = Search.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SearchQuery.Data(
                search = _search,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Data) {
            writer.name("search")
            Search.obj().nullable().toJson(writer, customScalarAdapters, value.search)
        }
    }

    object Search : Adapter<SearchQuery.Search> {
        val RESPONSE_NAMES: List<String> = listOf("tags")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Search {
            var _tags: List<SearchQuery.Tag>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() walks the JSON array and reads each element as a braced Tag; the
                    // elements are not wrapped in nullable(), so each entry has to be a tag
                    // object.
                    0 -> _tags = Tag.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An empty array still counts as present and gives an empty list; only a missing key
            // reaches missingField.
            return SearchQuery.Search(
                tags = _tags ?: missingField(reader, "tags"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Search) {
            writer.name("tags")
            Tag.obj().list().toJson(writer, customScalarAdapters, value.tags)
        }
    }

    object Tag : Adapter<SearchQuery.Tag> {
        /**
         * Each name's position in this list is the branch number selectName returns in fromJson,
         * so reordering the list means reordering the when branches to match.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "tagId", "name", "logo", "category")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Tag {
            var _id: String? = null
            var _tagId: String? = null
            var _name: String? = null
            var _logo: String? = null
            var _category: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _tagId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // logo is the one optional field: its adapter accepts JSON null, and nothing
                    // checks it below.
                    3 -> _logo = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> _category = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, {"id":"1","tagId":"7","name":"Cup","category":"league"} with no logo
            // yields a Tag whose logo is null, while dropping category throws from missingField
            // only after the whole object has been read. If a key repeats, its last value is kept.
            return SearchQuery.Tag(
                id = _id ?: missingField(reader, "id"),
                tagId = _tagId ?: missingField(reader, "tagId"),
                name = _name ?: missingField(reader, "name"),
                logo = _logo,
                category = _category ?: missingField(reader, "category"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Tag) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("tagId")
            StringAdapter.toJson(writer, customScalarAdapters, value.tagId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("logo")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.logo)
            writer.name("category")
            StringAdapter.toJson(writer, customScalarAdapters, value.category)
        }
    }
}
