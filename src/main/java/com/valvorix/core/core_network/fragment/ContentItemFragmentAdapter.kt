/*
 * Converts a ContentItemFragment to and from JSON, with nested Author and Blog adapters for the
 * two object-valued keys. fromJson collects the ten known keys into nullable locals, then builds
 * the fragment and throws through missingField for each required key that never appeared. Author
 * is wrapped only in obj(), so it must be an object. Blog is wrapped in obj() and nullable(), so
 * JSON null gives no blog. CommentItemFragmentAdapter also uses the nested Author adapter, so
 * comments share its key set.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ContentItemFragmentAdapter : Adapter<ContentItemFragment> {
    /**
     * The order of this list fixes the branch indices in fromJson: index 8 is author and 9 is
     * blog.
     */
    val RESPONSE_NAMES: List<String> =
        listOf("id", "title", "text", "image", "publishedAtStamp", "commentsCount", "canEdit", "rating", "author", "blog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentItemFragment {
        var _id: String? = null
        var _title: String? = null
        var _text: String? = null
        var _image: String? = null
        var _publishedAtStamp: Int? = null
        var _commentsCount: Int? = null
        var _canEdit: Boolean? = null
        var _rating: Int? = null
        var _author: ContentItemFragment.Author? = null
        var _blog: ContentItemFragment.Blog? = null

        // Each branch consumes exactly one value. The loop ends on the first selectName result
        // outside 0..9, and a repeated key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _publishedAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> _canEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> _rating = IntAdapter.fromJson(reader, customScalarAdapters)
                8 -> _author = Author.obj().fromJson(reader, customScalarAdapters)
                // An absent blog key and a JSON null blog both leave _blog null, which the data
                // class treats as an item outside any blog.
                9 -> _blog = Blog.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: an item with id, title, text, publishedAtStamp, commentsCount, canEdit, rating
        // and author but no image or blog yields image = null and blog = null. Omitting rating
        // throws instead of giving 0.
        return ContentItemFragment(
            id = _id ?: missingField(reader, "id"),
            title = _title ?: missingField(reader, "title"),
            text = _text ?: missingField(reader, "text"),
            image = _image,
            publishedAtStamp = _publishedAtStamp ?: missingField(reader, "publishedAtStamp"),
            commentsCount = _commentsCount ?: missingField(reader, "commentsCount"),
            canEdit = _canEdit ?: missingField(reader, "canEdit"),
            rating = _rating ?: missingField(reader, "rating"),
            author = _author ?: missingField(reader, "author"),
            blog = _blog,
        )
    }

    /**
     * Writes every key, using JSON null for a null image or blog, so reading the output back
     * through fromJson reproduces the same value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentItemFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("publishedAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.publishedAtStamp)
        writer.name("commentsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)
        writer.name("canEdit")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)
        writer.name("rating")
        IntAdapter.toJson(writer, customScalarAdapters, value.rating)
        writer.name("author")
        // The author is written without nullable(), matching the non-null author field.
        Author.obj().toJson(writer, customScalarAdapters, value.author)
        writer.name("blog")
        Blog.obj().nullable().toJson(writer, customScalarAdapters, value.blog)
    }

    object Author : Adapter<ContentItemFragment.Author> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "avatar")

        /**
         * Reads the author's id, name and avatar from an object that obj() has opened. id and name
         * are required.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentItemFragment.Author {
            var _id: String? = null
            var _name: String? = null
            var _avatar: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ContentItemFragment.Author(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                avatar = _avatar,
            )
        }

        /**
         * Writes the author keys in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentItemFragment.Author) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("avatar")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
        }
    }

    object Blog : Adapter<ContentItemFragment.Blog> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name")

        /**
         * A blog needs both id and name, so a blog object missing either one throws through
         * missingField.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentItemFragment.Blog {
            var _id: String? = null
            var _name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ContentItemFragment.Blog(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
            )
        }

        /**
         * Writes id and then name inside the object opened by obj().
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentItemFragment.Blog) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
