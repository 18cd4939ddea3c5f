/*
 * Turns an auth result's JSON into AuthResult and back: a required newUser flag and a required
 * session, which holds a token and an optional user. Each fromJson walks its object once, matching
 * field names by their index in RESPONSE_NAMES, and throws through missingField when a required
 * field is absent. User is read through obj(true), which buffers the object so User.fromJson can
 * take __typename, rewind, and give the whole object to UserShortDataFragmentAdapter. Each toJson
 * writes names and values in a fixed order, and the obj() wrapper around each nested adapter adds
 * that object's braces.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AuthResultAdapter : Adapter<AuthResult> {
    /**
     * The order matters because the when branches below match on positions: 0 for newUser and 1
     * for session.
     */
    val RESPONSE_NAMES: List<String> = listOf("newUser", "session")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthResult {
        var _newUser: Boolean? = null
        var _session: AuthResult.Session? = null

        // The loop ends when selectName returns an index that no branch handles, which happens
        // once the object has no fields left.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _newUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> _session = Session.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required; a body holding only session leaves _newUser null, and
        // missingField throws rather than building a partial result.
        return AuthResult(
            newUser = _newUser ?: missingField(reader, "newUser"),
            session = _session ?: missingField(reader, "session"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthResult) {
        writer.name("newUser")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.newUser)
        writer.name("session")
        Session.obj().toJson(writer, customScalarAdapters, value.session)
    }

    object Session : Adapter<AuthResult.Session> {
        val RESPONSE_NAMES: List<String> = listOf("token", "user")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthResult.Session {
            var _token: String? = null
            var _user: AuthResult.User? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the user object so that User.fromJson can rewind it; a
                    // null user stays null.
                    1 -> _user = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // token is required; user is not.
            return AuthResult.Session(
                token = _token ?: missingField(reader, "token"),
                user = _user,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthResult.Session) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
            writer.name("user")
            User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
        }
    }

    object User : Adapter<AuthResult.User> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthResult.User {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This goes back to the start of the buffered object, so the fragment adapter reads
            // every field rather than only what is left after __typename.
            reader.rewind()
            val _userShortDataFragment = UserShortDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            return AuthResult.User(
                __typename = ___typename ?: missingField(reader, "__typename"),
                userShortDataFragment = _userShortDataFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthResult.User) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go flat into the same object, after __typename.
            UserShortDataFragmentAdapter.toJson(writer, customScalarAdapters, value.userShortDataFragment)
        }
    }
}
