/*
 * Parses the sign-in response, a required object holding a __typename and the fields of the
 * AuthResult fragment. Data buffers that object with obj(true), so that SignInByEmail can read
 * __typename, rewind, and hand the same object to AuthResultAdapter. Writing emits __typename
 * followed by the fragment's fields inside one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SignInByEmailMutation
import com.valvorix.core.core_network.fragment.AuthResultAdapter

object SignInByEmailResponseAdapter {
    object Data : Adapter<SignInByEmailMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("signInByEmail")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInByEmailMutation.Data {
            var _signInByEmail: SignInByEmailMutation.SignInByEmail? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The rewind in SignInByEmail.fromJson needs this buffering. A response
                    // without signInByEmail fails in missingField below rather than producing a
                    // partial Data.
                    0 -> _signInByEmail = SignInByEmail.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SignInByEmailMutation.Data(
                signInByEmail = _signInByEmail ?: missingField(reader, "signInByEmail"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInByEmailMutation.Data) {
            writer.name("signInByEmail")
            SignInByEmail.obj(true).toJson(writer, customScalarAdapters, value.signInByEmail)
        }
    }

    object SignInByEmail : Adapter<SignInByEmailMutation.SignInByEmail> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInByEmailMutation.SignInByEmail {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The loop above has already consumed the object and skipped the fragment's keys as
            // unknown; rewinding to its first field lets AuthResultAdapter read them all.
            reader.rewind()
            val _authResult = AuthResultAdapter.fromJson(reader, customScalarAdapters)

            // __typename is checked only after AuthResultAdapter has run, so a failure inside the
            // fragment adapter surfaces before a missing __typename would.
            return SignInByEmailMutation.SignInByEmail(
                __typename = ___typename ?: missingField(reader, "__typename"),
                authResult = _authResult,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInByEmailMutation.SignInByEmail) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AuthResultAdapter.toJson(writer, customScalarAdapters, value.authResult)
        }
    }
}
