/*
 * Parses an object by reading its __typename first, then reading the whole object again through
 * TypenameDataAdapter and pairing the two results. toJson writes __typename and lets that adapter
 * add its own fields to the same open object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter : Adapter<TypenameFragment.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TypenameFragment.Data {
        var typename: String? = null
        while (true) {
            // Only index 0 is a field this loop reads, and any other result ends it.
            val index = reader.selectName(RESPONSE_NAMES)
            if (index != 0) {
                break
            } else {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        }
        // Read the same object again from the start for the nested fragment
        reader.rewind()
        val typeData = TypenameDataAdapter.fromJson(reader, customScalarAdapters)
        // This check comes after the nested parse, so a missing __typename is reported only after
        // TypenameDataAdapter has read the object.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return TypenameFragment.Data(typename, typeData)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TypenameFragment.Data,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TypenameDataAdapter.toJson(writer, customScalarAdapters, value.typeData)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
