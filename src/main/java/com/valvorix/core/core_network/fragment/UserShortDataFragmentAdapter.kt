/*
 * Converts UserShortDataFragment to and from JSON, with both fields required. fromJson reads names
 * in a loop, sending index 0 to id and 1 to name, and ends at any other selectName result. If
 * either value is still null afterwards, missingField reports it, with id checked first. toJson
 * writes id and then name into an object that the caller opens and closes.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UserShortDataFragmentAdapter : Adapter<UserShortDataFragment> {
    /**
     * These indexes must match the branches of fromJson's when.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserShortDataFragment {
        var _id: String? = null
        var _name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserShortDataFragment(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserShortDataFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
