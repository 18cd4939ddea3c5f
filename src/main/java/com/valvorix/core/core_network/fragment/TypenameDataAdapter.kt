/*
 * Reads and writes TypenameFragment.TypeData, whose one field is an optional id. fromJson never
 * fails for a missing field: it collects id until selectName returns anything but 0. toJson always
 * writes the id name, with null written as a JSON null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameDataAdapter : Adapter<TypenameFragment.TypeData> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameFragment.TypeData {
        var _id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // With the nullable adapter, an absent id and a JSON null both end as TypeData(id
                // = null).
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TypenameFragment.TypeData(
            id = _id,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameFragment.TypeData) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
