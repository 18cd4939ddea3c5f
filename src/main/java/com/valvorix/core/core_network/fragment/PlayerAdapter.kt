/*
 * Reads and writes YellowRedCardFragment.Player by taking __typename first and then replaying the
 * same object through StatPlayerFragmentAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PlayerAdapter : Adapter<YellowRedCardFragment.Player> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YellowRedCardFragment.Player {
        var ___typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // rewind restarts the current object so the fragment adapter can read all its keys. This
        // depends on the caller supplying a buffered reader, as obj(true) does.
        reader.rewind()
        val _player = StatPlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

        // If __typename was never seen, missingField throws, even though the fragment part has
        // already been read.
        return YellowRedCardFragment.Player(
            __typename = ___typename ?: missingField(reader, "__typename"),
            player = _player,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: YellowRedCardFragment.Player) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go straight after __typename into the same open object, with no
        // key of their own.
        StatPlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.player)
    }
}
