/*
 * Converts TagPersonInfoFragment to and from Apollo JSON. fromJson walks the object's keys with
 * selectName against RESPONSE_NAMES and hands each known key to a field adapter, then builds the
 * data class. toJson writes the same four keys in a fixed order. The nested Name adapter handles
 * each name object. It is wrapped with obj(), so that object is opened and closed around it, and
 * with nullable(), so a JSON null becomes a null property.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TagPersonInfoFragmentAdapter : Adapter<TagPersonInfoFragment> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches below are
     * keyed by those positions.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "firstName", "lastName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonInfoFragment {
        var _id: String? = null
        var _name: TagPersonInfoFragment.Name? = null
        var _firstName: TagPersonInfoFragment.Name? = null
        var _lastName: TagPersonInfoFragment.Name? = null

        while (true) {
            // The loop ends once selectName returns -1 because no known keys remain. A key
            // repeated in the JSON overwrites the value read earlier.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = Name.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> _firstName = Name.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> _lastName = Name.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TagPersonInfoFragment(
            id = _id ?: missingField(reader, "id"),
            name = _name,
            firstName = _firstName,
            lastName = _lastName,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPersonInfoFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Name.obj().nullable().toJson(writer, customScalarAdapters, value.name)
        writer.name("firstName")
        Name.obj().nullable().toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        Name.obj().nullable().toJson(writer, customScalarAdapters, value.lastName)
    }

    object Name : Adapter<TagPersonInfoFragment.Name> {
        val RESPONSE_NAMES: List<String> = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonInfoFragment.Name {
            var _value: Any? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAnyAdapter keeps whatever JSON value arrives, including objects,
                    // lists or null, which is why Name.value is typed Any?.
                    0 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return TagPersonInfoFragment.Name(
                value = _value,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPersonInfoFragment.Name) {
            writer.name("value")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
