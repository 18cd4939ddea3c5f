/*
 * Parses the user query response, where Data holds an optional user whose fields come from
 * UserProfileFragment, and writes it back. User first reads __typename, then rewinds the reader to
 * the start of the same object so the fragment adapter can read its fields again. The two results
 * are combined into one GetUserQuery.User.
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
import com.valvorix.core.core_network.GetUserQuery
import com.valvorix.core.core_network.fragment.UserProfileFragmentAdapter

object GetUserResponseAdapter {
    object Data : Adapter<GetUserQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("user")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserQuery.Data {
            var _user: GetUserQuery.User? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the user object so the rewind in User.fromJson can replay
                    // it. With nullable(), a JSON null gives user null, and so does a missing key,
                    // since no missingField check follows.
                    0 -> _user = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetUserQuery.Data(
                user = _user,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserQuery.Data) {
            writer.name("user")
            User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
        }
    }

    object User : Adapter<GetUserQuery.User> {
        /**
         * Only __typename is matched here; every other field of the user object is left for the
         * fragment adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserQuery.User {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The rewind must come after the typename loop and before the fragment read. Without
            // it, the fragment adapter would start where the loop stopped and miss the fields
            // already passed.
            reader.rewind()
            val _userProfileFragment = UserProfileFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetUserQuery.User(
                __typename = ___typename ?: missingField(reader, "__typename"),
                userProfileFragment = _userProfileFragment,
            )
        }

        /**
         * The fragment adapter writes its fields into the same open object right after __typename,
         * so the user is emitted as one flat object rather than a nested fragment.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserQuery.User) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            UserProfileFragmentAdapter.toJson(writer, customScalarAdapters, value.userProfileFragment)
        }
    }
}
