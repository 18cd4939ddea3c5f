/*
 * Converts a player object to StatPlayerFragment and back. The main adapter reads id and
 * displayName as required, and the three name strings and tag as optional. It delegates
 * displayName to DisplayName and tag to Tag. Tag reads __typename and id, then rewinds its
 * buffered object so TagPersonInfoFragmentAdapter can read the same object, which is why the tag
 * is read with obj(true). The red card and substitution adapters call fromJson and toJson inline
 * on an object they have already opened and buffered.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StatPlayerFragmentAdapter : Adapter<StatPlayerFragment> {
    /**
     * Branch numbers below follow this order, from 0 for id to 5 for tag.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "firstName", "lastName", "displayName", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatPlayerFragment {
        var _id: String? = null
        var _name: String? = null
        var _firstName: String? = null
        var _lastName: String? = null
        var _displayName: StatPlayerFragment.DisplayName? = null
        var _tag: StatPlayerFragment.Tag? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // displayName has no nullable wrapper, and its value field is itself required by
                // DisplayName.
                4 -> _displayName = DisplayName.obj().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the tag object so that Tag.fromJson can rewind it.
                5 -> _tag = Tag.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: {"id": "p9", "displayName": {"value": "X"}} builds a player with null name
        // parts and a null tag; dropping displayName makes missingField throw.
        return StatPlayerFragment(
            id = _id ?: missingField(reader, "id"),
            name = _name,
            firstName = _firstName,
            lastName = _lastName,
            displayName = _displayName ?: missingField(reader, "displayName"),
            tag = _tag,
        )
    }

    /**
     * Writes all six fields in a fixed order, including JSON nulls for absent optional ones, into
     * an object the caller opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatPlayerFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("displayName")
        DisplayName.obj().toJson(writer, customScalarAdapters, value.displayName)
        writer.name("tag")
        // A null tag is written as a JSON null under the name tag.
        Tag.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }

    object DisplayName : Adapter<StatPlayerFragment.DisplayName> {
        val RESPONSE_NAMES: List<String> = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatPlayerFragment.DisplayName {
            var _value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing value throws via missingField.
            return StatPlayerFragment.DisplayName(
                value = _value ?: missingField(reader, "value"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatPlayerFragment.DisplayName) {
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object Tag : Adapter<StatPlayerFragment.Tag> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatPlayerFragment.Tag {
            var ___typename: String? = null
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Goes back to the start of the tag object so TagPersonInfoFragmentAdapter reads it
            // from the first field.
            reader.rewind()
            val _fragment = TagPersonInfoFragmentAdapter.fromJson(reader, customScalarAdapters)

            // __typename and id are both required, and they are checked after the person info has
            // been read.
            return StatPlayerFragment.Tag(
                __typename = ___typename ?: missingField(reader, "__typename"),
                id = _id ?: missingField(reader, "id"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatPlayerFragment.Tag) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // With no fragment, only __typename and id are written; otherwise the fragment's
            // fields are appended to the same tag object.
            value.fragment?.let { TagPersonInfoFragmentAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }
}
