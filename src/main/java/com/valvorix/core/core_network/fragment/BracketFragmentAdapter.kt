/*
 * Reads and writes the JSON of a play-off bracket: a list of layers, each with an optional round
 * and a list of nodes, and each node with an optional value. Every nested adapter walks its fields
 * once, matching names by their index in RESPONSE_NAMES, and throws through missingField when a
 * required field is absent. Value is read through obj(true), which buffers the object, so
 * Value.fromJson can read __typename first, then rewind and pass the same fields to a match or
 * team fragment adapter chosen by that type.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object BracketFragmentAdapter : Adapter<BracketFragment> {
    val RESPONSE_NAMES: List<String> = listOf("layers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketFragment {
        var _layers: List<BracketFragment.Layer>? = null

        // The loop stops when selectName returns an index that no branch handles, which marks the
        // end of the object's fields.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() reads the JSON array one element at a time with Layer; an empty array
                // gives an empty list, while a missing layers field throws below.
                0 -> _layers = Layer.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BracketFragment(
            layers = _layers ?: missingField(reader, "layers"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketFragment) {
        writer.name("layers")
        Layer.obj().list().toJson(writer, customScalarAdapters, value.layers)
    }

    object Layer : Adapter<BracketFragment.Layer> {
        val RESPONSE_NAMES: List<String> = listOf("round", "nodes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketFragment.Layer {
            var _round: BracketFragment.Round? = null
            var _nodes: List<BracketFragment.Node>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A round that is null or absent leaves _round null, and the layer is still
                    // built.
                    0 -> _round = Round.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // nodes is required, so a layer without it throws; an empty nodes array is accepted.
            return BracketFragment.Layer(
                round = _round,
                nodes = _nodes ?: missingField(reader, "nodes"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketFragment.Layer) {
            writer.name("round")
            // round is always written, as JSON null when absent, so the name survives a round
            // trip.
            Round.obj().nullable().toJson(writer, customScalarAdapters, value.round)
            writer.name("nodes")
            Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    object Round : Adapter<BracketFragment.Round> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketFragment.Round {
            var _id: String? = null
            var _name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both id and name are required; a round that has only a name throws for id.
            return BracketFragment.Round(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketFragment.Round) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    object Node : Adapter<BracketFragment.Node> {
        val RESPONSE_NAMES: List<String> = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketFragment.Node {
            var _value: BracketFragment.Value? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the value object so that Value.fromJson can rewind it; a
                    // null value gives a Node whose value is null.
                    0 -> _value = Value.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return BracketFragment.Node(
                value = _value,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketFragment.Node) {
            writer.name("value")
            Value.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
        }
    }

    object Value : Adapter<BracketFragment.Value> {
        /**
         * Only __typename is read in the first pass; every other field waits for the rewind into a
         * fragment adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketFragment.Value {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The type check runs before missingField below, so a missing __typename skips both
            // fragments and then throws. Example: statMatch rewinds and parses the whole object as
            // a bracket match, and statTeam parses it as a paired team.
            val _bracketMatchFragment = if (___typename in listOf("statMatch")) {
                reader.rewind()
                BracketMatchFragmentAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // This rewind does not depend on the first one; because the two types differ, at most
            // one of these branches runs.
            val _pairTeamFragment = if (___typename in listOf("statTeam")) {
                reader.rewind()
                PairTeamFragmentAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            return BracketFragment.Value(
                __typename = ___typename ?: missingField(reader, "__typename"),
                bracketMatchFragment = _bracketMatchFragment,
                pairTeamFragment = _pairTeamFragment,
            )
        }

        /**
         * Fragment fields are written flat into the same object after __typename, and a null
         * fragment writes nothing, so for any other type only __typename is written.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketFragment.Value) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.bracketMatchFragment?.let { BracketMatchFragmentAdapter.toJson(writer, customScalarAdapters, it) }
            value.pairTeamFragment?.let { PairTeamFragmentAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }
}
