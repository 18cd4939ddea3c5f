/*
 * Turns the tournament-table response JSON into GetTournamentTableQuery objects and back, with one
 * adapter per nesting level. Data reads stat, Stat reads football, and Football reads an optional
 * list of stages. Each Stage reads its id, its name, three lists of table lines and an optional
 * bracket. Each level passes its child to the child's adapter wrapped in obj(), which opens and
 * closes the nested JSON object, so fromJson and toJson here deal only with the fields inside.
 * Table lines and brackets are handed to the shared fragment adapters.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTableQuery
import com.valvorix.core.core_network.fragment.BracketFragment
import com.valvorix.core.core_network.fragment.BracketFragmentAdapter
import com.valvorix.core.core_network.fragment.TableLineFragment
import com.valvorix.core.core_network.fragment.TableLineFragmentAdapter

object GetTournamentTableResponseAdapter {
    object Data : Adapter<GetTournamentTableQuery.Data> {
        /**
         * Field order matters. selectName returns the position of a matched name in this list, and
         * the when branches below are keyed by that position. Reordering entries without
         * renumbering the branches would store values in the wrong field.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTableQuery.Data {
            var _stat: GetTournamentTableQuery.Stat? = null

            // Reads fields until selectName yields an index with no branch below, which is how the
            // end of the object stops the loop. A repeated stat key simply overwrites the earlier
            // value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // stat is required. If it never appeared, missingField raises an error naming it
            // rather than returning a partial Data.
            return GetTournamentTableQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        /**
         * Writes only the field name and its value. The surrounding braces come from whoever wraps
         * this adapter, just as Stat.obj() supplies them for the nested stat object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTableQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetTournamentTableQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTableQuery.Stat {
            var _football: GetTournamentTableQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTournamentTableQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTableQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetTournamentTableQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("stages")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTableQuery.Football {
            var _stages: List<GetTournamentTableQuery.Stage>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // stages is both nullable and a list. A JSON null or an absent key leaves
                    // _stages null; otherwise each array element is read as a Stage object.
                    0 -> _stages = Stage.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Unlike the other fields in this file, stages has no missingField check, so a
            // response without it still yields a Football with null stages.
            return GetTournamentTableQuery.Football(
                stages = _stages,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTableQuery.Football) {
            writer.name("stages")
            Stage.obj().list().nullable().toJson(writer, customScalarAdapters, value.stages)
        }
    }

    object Stage : Adapter<GetTournamentTableQuery.Stage> {
        /**
         * Example: a key named home matches index 3, so branch 3 reads it as a list of
         * TableLineFragment objects into _home.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "total", "home", "away", "bracket")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTableQuery.Stage {
            var _id: String? = null
            var _name: String? = null
            var _total: List<TableLineFragment>? = null
            var _home: List<TableLineFragment>? = null
            var _away: List<TableLineFragment>? = null
            var _bracket: BracketFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _total = TableLineFragmentAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    3 -> _home = TableLineFragmentAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    4 -> _away = TableLineFragmentAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    // bracket is the only optional Stage field; a null or missing bracket leaves
                    // _bracket null.
                    5 -> _bracket = BracketFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id, name, total, home and away must all have appeared, or missingField fails the
            // parse. An empty array for a table list passes, since it is not null.
            return GetTournamentTableQuery.Stage(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                total = _total ?: missingField(reader, "total"),
                home = _home ?: missingField(reader, "home"),
                away = _away ?: missingField(reader, "away"),
                bracket = _bracket,
            )
        }

        /**
         * Writes every field in RESPONSE_NAMES order, with bracket written as JSON null when
         * absent, so the output always carries all six keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTableQuery.Stage) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("total")
            TableLineFragmentAdapter.obj().list().toJson(writer, customScalarAdapters, value.total)
            writer.name("home")
            TableLineFragmentAdapter.obj().list().toJson(writer, customScalarAdapters, value.home)
            writer.name("away")
            TableLineFragmentAdapter.obj().list().toJson(writer, customScalarAdapters, value.away)
            writer.name("bracket")
            BracketFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bracket)
        }
    }
}
