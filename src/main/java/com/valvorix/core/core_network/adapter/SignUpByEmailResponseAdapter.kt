/*
 * Reads and writes the sign-up mutation's data object, which holds only the required boolean
 * signUpByEmail.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SignUpByEmailMutation

object SignUpByEmailResponseAdapter {
    object Data : Adapter<SignUpByEmailMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("signUpByEmail")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpByEmailMutation.Data {
            var _signUpByEmail: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Keys other than signUpByEmail are skipped; if the key repeats, the last
                    // boolean read is kept.
                    0 -> _signUpByEmail = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A false result is returned like any other value; only an absent key throws, through
            // missingField, so callers never see a null here.
            return SignUpByEmailMutation.Data(
                signUpByEmail = _signUpByEmail ?: missingField(reader, "signUpByEmail"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignUpByEmailMutation.Data) {
            writer.name("signUpByEmail")
            // The value is written back as a bare boolean under the same key.
            BooleanAdapter.toJson(writer, customScalarAdapters, value.signUpByEmail)
        }
    }
}
