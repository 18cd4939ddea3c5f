/*
 * Parses and writes the feed query result: a required page with a nullable nextCursor and a
 * required list of items. Each item is its __typename plus a ContentItemFragment read from the
 * same JSON object. Items are buffered by obj(true) so Item can read its field, rewind, and let
 * ContentItemFragmentAdapter read the whole object. The page itself goes through plain obj()
 * because Feed never rewinds.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetFeedQuery
import com.valvorix.core.core_network.fragment.ContentItemFragmentAdapter

object GetFeedResponseAdapter {
    object Data : Adapter<GetFeedQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("feed")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedQuery.Data {
            var _feed: GetFeedQuery.Feed? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // feed is required: it has no nullable wrapper, and missingField throws below
                    // if the key is absent.
                    0 -> _feed = Feed.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetFeedQuery.Data(
                feed = _feed ?: missingField(reader, "feed"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedQuery.Data) {
            writer.name("feed")
            Feed.obj().toJson(writer, customScalarAdapters, value.feed)
        }
    }

    object Feed : Adapter<GetFeedQuery.Feed> {
        val RESPONSE_NAMES: List<String> = listOf("nextCursor", "items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedQuery.Feed {
            var _nextCursor: String? = null
            var _items: List<GetFeedQuery.Item>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null, and an absent key also leaves
                    // nextCursor null, so the two cases cannot be told apart after parsing.
                    0 -> _nextCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only items is checked. A page with "items": [] and "nextCursor": null parses to an
            // empty list and a null cursor.
            return GetFeedQuery.Feed(
                nextCursor = _nextCursor,
                items = _items ?: missingField(reader, "items"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedQuery.Feed) {
            // nextCursor is always written, as an explicit null when it is null, so a key that was
            // absent on input comes back out as null.
            writer.name("nextCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCursor)
            writer.name("items")
            Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    object Item : Adapter<GetFeedQuery.Item> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedQuery.Item {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This rewinds to the first field of the buffered item, so the fragment adapter reads
            // all of it, __typename too.
            reader.rewind()
            val _contentItemFragment = ContentItemFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetFeedQuery.Item(
                __typename = ___typename ?: missingField(reader, "__typename"),
                contentItemFragment = _contentItemFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedQuery.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adds its fields after __typename, in the object that the obj wrapper
            // opened.
            ContentItemFragmentAdapter.toJson(writer, customScalarAdapters, value.contentItemFragment)
        }
    }
}
