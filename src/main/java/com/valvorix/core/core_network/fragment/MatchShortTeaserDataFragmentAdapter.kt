/*
 * Decodes and encodes MatchShortTeaserDataFragment. The top adapter reads nine fields in any
 * order, requires id, scheduledAtStamp and matchStatus, and hands away and home to the Away and
 * Home adapters. Each of those makes two passes over one JSON object. It first reads __typename,
 * then rewinds and lets MatchTeamShortDataFragmentAdapter read team, score and penaltyScore from
 * the same object. Writing reverses this by putting __typename and the fragment's fields into one
 * flat object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object MatchShortTeaserDataFragmentAdapter : Adapter<MatchShortTeaserDataFragment> {
    /**
     * The when branches in fromJson are keyed by position here: index 6 is matchStatus, 7 away, 8
     * home.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "currentMinute", "scheduledAtStamp", "hadPenalties", "dateOnly", "isUserSubscribed", "matchStatus", "away", "home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchShortTeaserDataFragment {
        var _id: String? = null
        var _currentMinute: Int? = null
        var _scheduledAtStamp: Int? = null
        var _hadPenalties: Boolean? = null
        var _dateOnly: Boolean? = null
        var _isUserSubscribed: Boolean? = null
        var _matchStatus: MatchStatus? = null
        var _away: MatchShortTeaserDataFragment.Away? = null
        var _home: MatchShortTeaserDataFragment.Home? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _currentMinute = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // scheduledAtStamp is a non-null Int. A missing value fails at construction below,
                // and a number outside the 32-bit Int range cannot be held by this field.
                2 -> _scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _hadPenalties = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> _dateOnly = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> _isUserSubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> _matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the whole away object before Away.fromJson runs, because Away
                // rewinds and reads it a second time, and a streaming reader cannot rewind.
                // nullable() returns null for a JSON null before any buffering.
                7 -> _away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
                8 -> _home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, a teaser with every field except matchStatus still throws from
        // missingField. currentMinute, the three Booleans, away and home stay null when absent.
        return MatchShortTeaserDataFragment(
            id = _id ?: missingField(reader, "id"),
            currentMinute = _currentMinute,
            scheduledAtStamp = _scheduledAtStamp ?: missingField(reader, "scheduledAtStamp"),
            hadPenalties = _hadPenalties,
            dateOnly = _dateOnly,
            isUserSubscribed = _isUserSubscribed,
            matchStatus = _matchStatus ?: missingField(reader, "matchStatus"),
            away = _away,
            home = _home,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchShortTeaserDataFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("currentMinute")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentMinute)
        writer.name("scheduledAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
        writer.name("hadPenalties")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hadPenalties)
        writer.name("dateOnly")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dateOnly)
        writer.name("isUserSubscribed")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUserSubscribed)
        writer.name("matchStatus")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
        writer.name("away")
        Away.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
        writer.name("home")
        Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
    }

    object Away : Adapter<MatchShortTeaserDataFragment.Away> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchShortTeaserDataFragment.Away {
            var ___typename: String? = null

            // This pass picks out only __typename; every other name, including team, score and
            // penaltyScore, is skipped here and read after the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // rewind moves the buffered reader back to the first name of this object. Without it,
            // the fragment adapter would start at the object's end, find no names and return team,
            // score and penaltyScore all null.
            reader.rewind()
            val _matchTeamShortDataFragment = MatchTeamShortDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            return MatchShortTeaserDataFragment.Away(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTeamShortDataFragment = _matchTeamShortDataFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchShortTeaserDataFragment.Away) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before the fragment, so its team, score and penaltyScore fields
            // land directly beside __typename in one object, matching how fromJson read them.
            MatchTeamShortDataFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
        }
    }

    object Home : Adapter<MatchShortTeaserDataFragment.Home> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchShortTeaserDataFragment.Home {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Same two-pass read as Away: the first pass takes only __typename, then the rewind
            // lets the fragment adapter read the object again.
            reader.rewind()
            val _matchTeamShortDataFragment = MatchTeamShortDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            return MatchShortTeaserDataFragment.Home(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTeamShortDataFragment = _matchTeamShortDataFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchShortTeaserDataFragment.Home) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MatchTeamShortDataFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
        }
    }
}
