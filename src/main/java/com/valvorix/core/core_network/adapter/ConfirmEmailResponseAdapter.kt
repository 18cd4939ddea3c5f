/*
 * Parses the reply to ConfirmEmailMutation, and writes it back, with two nested adapters. Data
 * reads the confirmEmail key and hands its object to ConfirmEmail, which reads __typename,
 * rewinds, and reads the AuthResult fragment from the same object. The rewind only works because
 * Data opens that object with obj(true), which buffers it. A required field that is absent ends
 * parsing through missingField.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ConfirmEmailMutation
import com.valvorix.core.core_network.fragment.AuthResultAdapter

object ConfirmEmailResponseAdapter {
    object Data : Adapter<ConfirmEmailMutation.Data> {
        /**
         * selectName returns a position in this list, so the when branches below depend on its
         * order.
         */
        val RESPONSE_NAMES: List<String> = listOf("confirmEmail")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmEmailMutation.Data {
            var _confirmEmail: ConfirmEmailMutation.ConfirmEmail? = null

            // selectName gives the index of the next known key and -1 once the object has no more
            // keys, skipping unknown ones, so the loop ends with the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the confirmEmail object so that ConfirmEmail can rewind it
                    // and read it a second time for the fragment.
                    0 -> _confirmEmail = ConfirmEmail.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws, so a reply without confirmEmail fails here instead of giving a
            // Data that holds null.
            return ConfirmEmailMutation.Data(
                confirmEmail = _confirmEmail ?: missingField(reader, "confirmEmail"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmEmailMutation.Data) {
            writer.name("confirmEmail")
            // Uses the same buffered wrapper as fromJson, so writing mirrors reading.
            ConfirmEmail.obj(true).toJson(writer, customScalarAdapters, value.confirmEmail)
        }
    }

    object ConfirmEmail : Adapter<ConfirmEmailMutation.ConfirmEmail> {
        /**
         * Only __typename is read by name here. Every other field of the object is left to the
         * fragment adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmEmailMutation.ConfirmEmail {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Goes back to the object's first key so that AuthResultAdapter sees every field,
            // including those the loop above skipped.
            reader.rewind()
            val _authResult = AuthResultAdapter.fromJson(reader, customScalarAdapters)

            return ConfirmEmailMutation.ConfirmEmail(
                __typename = ___typename ?: missingField(reader, "__typename"),
                authResult = _authResult,
            )
        }

        /**
         * The fragment's fields are written flat into the same object after __typename, matching
         * how they were read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmEmailMutation.ConfirmEmail) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AuthResultAdapter.toJson(writer, customScalarAdapters, value.authResult)
        }
    }
}
