/*
 * Reads and writes TournamentFragment.StatObject, which carries nothing but a required __typename
 * string. Other fields in the object play no part in the result. toJson writes only the __typename
 * pair into an object the caller has opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StatObjectAdapter : Adapter<TournamentFragment.StatObject> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentFragment.StatObject {
        var ___typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the wrappers elsewhere, there is no rewind here, so no further fragment is read
        // from the object.
        return TournamentFragment.StatObject(
            __typename = ___typename ?: missingField(reader, "__typename"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentFragment.StatObject) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
