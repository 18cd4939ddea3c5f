/*
 * Maps the tournaments-list response JSON to GetTournamentsQuery objects and back through a chain
 * of adapters. Data holds stat, Stat holds football, Football holds a required list of
 * tournaments, and each Tournament holds scalar fields plus an optional Tag and a required
 * Country. At every level, parsing loops over selectName, keeps each recognised field in a
 * nullable local, then builds the object, raising missingField for any required field that never
 * arrived. Writing mirrors this: each level emits its own fields, and obj() on the child adapter
 * supplies the braces of nested objects.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsQuery

object GetTournamentsResponseAdapter {
    object Data : Adapter<GetTournamentsQuery.Data> {
        /**
         * Each list position is the number that the matching when branch below handles, so the
         * list and the branches must change together.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsQuery.Data {
            var _stat: GetTournamentsQuery.Stat? = null

            // The loop ends on the first selectName result that has no branch, which includes
            // reaching the end of the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response lacking stat fails here instead of producing an empty Data.
            return GetTournamentsQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentsQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetTournamentsQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsQuery.Stat {
            var _football: GetTournamentsQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTournamentsQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentsQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetTournamentsQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("tournaments")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsQuery.Football {
            var _tournaments: List<GetTournamentsQuery.Tournament>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // tournaments is a non-null list, so list() reads the JSON array element by
                    // element through Tournament wrapped in obj(). An empty array gives an empty
                    // list and still passes the missingField check below.
                    0 -> _tournaments = Tournament.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTournamentsQuery.Football(
                tournaments = _tournaments ?: missingField(reader, "tournaments"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentsQuery.Football) {
            writer.name("tournaments")
            Tournament.obj().list().toJson(writer, customScalarAdapters, value.tournaments)
        }
    }

    object Tournament : Adapter<GetTournamentsQuery.Tournament> {
        /**
         * Seven fields in a fixed order. For example, the key nationalTeams sits at index 5 and is
         * therefore read by branch 5 as a Boolean.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo", "tag", "international", "nationalTeams", "country")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsQuery.Tournament {
            var _id: String? = null
            var _name: String? = null
            var _logo: String? = null
            // Locals start null, so after the loop null means the key never appeared, or, for the
            // nullable fields, that it held JSON null.
            var _tag: GetTournamentsQuery.Tag? = null
            var _international: Boolean? = null
            var _nationalTeams: Boolean? = null
            var _country: GetTournamentsQuery.Country? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // logo accepts JSON null through nullable(), unlike id and name, which use the
                    // bare StringAdapter.
                    2 -> _logo = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> _tag = Tag.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The Booleans are kept as Boolean? so that a real false can be told apart
                    // from an absent key: false survives the ?: check below, while a missing key
                    // fails it.
                    4 -> _international = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _nationalTeams = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _country = Country.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: a tournament with id, name, international false, nationalTeams true and a
            // country, but no logo or tag, builds with logo and tag null. Remove country and
            // missingField fails the whole parse.
            return GetTournamentsQuery.Tournament(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                logo = _logo,
                tag = _tag,
                international = _international ?: missingField(reader, "international"),
                nationalTeams = _nationalTeams ?: missingField(reader, "nationalTeams"),
                country = _country ?: missingField(reader, "country"),
            )
        }

        /**
         * Writes all seven keys in RESPONSE_NAMES order, with logo and tag emitted as JSON null
         * when absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentsQuery.Tournament) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("logo")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.logo)
            writer.name("tag")
            Tag.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
            writer.name("international")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.international)
            writer.name("nationalTeams")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.nationalTeams)
            writer.name("country")
            Country.obj().toJson(writer, customScalarAdapters, value.country)
        }
    }

    object Tag : Adapter<GetTournamentsQuery.Tag> {
        /**
         * Tag carries only a required id; its braces come from Tag.obj() where Tournament reads
         * and writes it.
         */
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsQuery.Tag {
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTournamentsQuery.Tag(
                id = _id ?: missingField(reader, "id"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentsQuery.Tag) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Country : Adapter<GetTournamentsQuery.Country> {
        /**
         * Country requires id and name, while flag may be null or missing; Country.obj() in
         * Tournament opens and closes the country object around these fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "flag")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsQuery.Country {
            var _id: String? = null
            var _name: String? = null
            var _flag: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _flag = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only id and name are checked; a country object without a flag key builds with flag
            // null.
            return GetTournamentsQuery.Country(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                flag = _flag,
            )
        }

        /**
         * Always writes flag, as JSON null when the country has none, so written output carries
         * the same three keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentsQuery.Country) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("flag")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.flag)
        }
    }
}
