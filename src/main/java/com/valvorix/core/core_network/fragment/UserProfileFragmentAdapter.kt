/*
 * Converts UserProfileFragment to and from JSON fields. fromJson collects the six named fields
 * into nullable locals and then builds the fragment, where id, name and createdAt are required and
 * avatar, bio and country may stay null. toJson writes all six in the list's order, nulls
 * included. Neither direction opens or closes the JSON object; the caller does that.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UserProfileFragmentAdapter : Adapter<UserProfileFragment> {
    /**
     * Each name's position is its branch number in fromJson's when, so reordering or inserting
     * names needs the same change there.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "avatar", "bio", "country", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileFragment {
        var _id: String? = null
        var _name: String? = null
        var _avatar: String? = null
        var _bio: String? = null
        var _country: String? = null
        var _createdAt: String? = null

        // The loop ends when selectName gives a result outside 0 to 5; a name repeated in the
        // response overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // These three use the nullable adapter, so a JSON null or a missing key leaves
                // them null without error.
                2 -> _avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _bio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields are checked in argument order, e.g. a response with id and name but no
        // createdAt fails on createdAt.
        return UserProfileFragment(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            avatar = _avatar,
            bio = _bio,
            country = _country,
            createdAt = _createdAt ?: missingField(reader, "createdAt"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
        writer.name("bio")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bio)
        writer.name("country")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("createdAt")
        StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
}
