/*
 * Parses the update-user response, whose optional user object carries a __typename plus the fields
 * of the user profile fragment. Data wraps User in a buffering, nullable object adapter, so a null
 * result never reaches User. A present object is read once for __typename and again from its start
 * by UserProfileFragmentAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.UpdateUserMutation
import com.valvorix.core.core_network.fragment.UserProfileFragmentAdapter

object UpdateUserResponseAdapter {
    object Data : Adapter<UpdateUserMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("updateUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Data {
            var _updateUser: UpdateUserMutation.User? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() is the outer wrapper, so a JSON null is handled before any
                    // buffering. An absent key also leaves updateUser null, since nothing checks
                    // it afterwards.
                    0 -> _updateUser = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return UpdateUserMutation.Data(
                updateUser = _updateUser,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.Data) {
            writer.name("updateUser")
            User.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateUser)
        }
    }

    object User : Adapter<UpdateUserMutation.User> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.User {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without this rewind the fragment adapter would start at the end of the object,
            // because the loop has already consumed every field.
            reader.rewind()
            val _userProfileFragment = UserProfileFragmentAdapter.fromJson(reader, customScalarAdapters)

            return UpdateUserMutation.User(
                __typename = ___typename ?: missingField(reader, "__typename"),
                userProfileFragment = _userProfileFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.User) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The profile fragment writes its fields into the object that obj(true) opened in
            // Data.toJson, right after __typename. A null user is written as JSON null and never
            // reaches this method.
            UserProfileFragmentAdapter.toJson(writer, customScalarAdapters, value.userProfileFragment)
        }
    }
}
