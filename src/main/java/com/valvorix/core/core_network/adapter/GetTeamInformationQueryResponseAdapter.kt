/*
 * Maps the team-information response to GetTeamInformationQuery.Data. The top-level adapter reads
 * stat and tagQueries. From stat it descends through Stat and Football to an optional stat_team;
 * from tagQueries it descends through TagQueries to an optional recommendationList. Each of those
 * two leaves combines a __typename field with a whole fragment. Its parent reads the object with
 * obj(true), which buffers it, so the leaf can read __typename, rewind, and let the fragment
 * adapter read the same object from the start. Writing reverses this, emitting __typename and then
 * the fragment's fields into one shared object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamInformationQuery
import com.valvorix.core.core_network.fragment.RecommendationListClubsFragmentAdapter
import com.valvorix.core.core_network.fragment.TeamInformationWidgetFragmentAdapter

/**
 * The root adapter here is this object itself rather than a nested Data object, so callers use
 * GetTeamInformationQueryResponseAdapter directly for the top level.
 */
object GetTeamInformationQueryResponseAdapter : Adapter<GetTeamInformationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("stat", "tagQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInformationQuery.Data {
        var _stat: GetTeamInformationQuery.Stat? = null
        var _tagQueries: GetTeamInformationQuery.TagQueries? = null

        // stat and tagQueries may arrive in either order, and each matched name calls its nested
        // adapter. The loop ends when selectName returns something other than 0 or 1, which it
        // does once no listed name remains.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                1 -> _tagQueries = TagQueries.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both top-level fields are required; if either is missing, missingField aborts the parse.
        return GetTeamInformationQuery.Data(
            stat = _stat ?: missingField(reader, "stat"),
            tagQueries = _tagQueries ?: missingField(reader, "tagQueries"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInformationQuery.Data) {
        writer.name("stat")
        Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        writer.name("tagQueries")
        TagQueries.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }

    object Stat : Adapter<GetTeamInformationQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInformationQuery.Stat {
            var _football: GetTeamInformationQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTeamInformationQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInformationQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetTeamInformationQuery.Football> {
        /**
         * The JSON key stat_team maps to the Kotlin property statTeam; only this list and the
         * writer's name call carry the underscored spelling.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat_team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInformationQuery.Football {
            var _statTeam: GetTeamInformationQuery.StatTeam? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StatTeam.fromJson calls rewind, which needs the object to be buffered, so
                    // obj(true) reads the whole stat_team object into memory first.
                    0 -> _statTeam = StatTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // stat_team is optional, so a null or absent value yields a Football with statTeam =
            // null, and the fragment is never parsed.
            return GetTeamInformationQuery.Football(
                statTeam = _statTeam,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInformationQuery.Football) {
            writer.name("stat_team")
            StatTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.statTeam)
        }
    }

    object StatTeam : Adapter<GetTeamInformationQuery.StatTeam> {
        /**
         * Only __typename is listed here; every other key in the object is passed over now and
         * read by the fragment adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInformationQuery.StatTeam {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // rewind moves the reader back to the start of the buffered object, so the fragment
            // adapter sees all of its fields, including those passed over while looking for
            // __typename.
            reader.rewind()
            // The fragment adapter is called on the object's contents directly, without obj(),
            // because the enclosing obj(true) wrapper has already opened the object and will close
            // it.
            val _teamInformationWidgetFragment = TeamInformationWidgetFragmentAdapter.fromJson(reader, customScalarAdapters)

            // __typename is checked only after the fragment has been parsed, so a missing
            // __typename still fails the parse, after the fragment work is done.
            return GetTeamInformationQuery.StatTeam(
                __typename = ___typename ?: missingField(reader, "__typename"),
                teamInformationWidgetFragment = _teamInformationWidgetFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInformationQuery.StatTeam) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name() call comes before this: the fragment writes its own fields into the same
            // object that already holds __typename.
            TeamInformationWidgetFragmentAdapter.toJson(writer, customScalarAdapters, value.teamInformationWidgetFragment)
        }
    }

    object TagQueries : Adapter<GetTeamInformationQuery.TagQueries> {
        val RESPONSE_NAMES: List<String> = listOf("recommendationList")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInformationQuery.TagQueries {
            var _recommendationList: GetTeamInformationQuery.RecommendationList? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This uses the same buffering as stat_team: obj(true) is needed because
                    // RecommendationList.fromJson rewinds to hand the object to its fragment
                    // adapter.
                    0 -> _recommendationList = RecommendationList.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTeamInformationQuery.TagQueries(
                recommendationList = _recommendationList,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInformationQuery.TagQueries) {
            writer.name("recommendationList")
            RecommendationList.obj(true).nullable().toJson(writer, customScalarAdapters, value.recommendationList)
        }
    }

    object RecommendationList : Adapter<GetTeamInformationQuery.RecommendationList> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInformationQuery.RecommendationList {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding to the object's start lets RecommendationListClubsFragmentAdapter read
            // every field, wherever __typename stood among them.
            reader.rewind()
            val _recommendationListClubsFragment = RecommendationListClubsFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetTeamInformationQuery.RecommendationList(
                __typename = ___typename ?: missingField(reader, "__typename"),
                recommendationListClubsFragment = _recommendationListClubsFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInformationQuery.RecommendationList) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written straight into the recommendationList object after
            // __typename, with no key of their own.
            RecommendationListClubsFragmentAdapter.toJson(writer, customScalarAdapters, value.recommendationListClubsFragment)
        }
    }
}
