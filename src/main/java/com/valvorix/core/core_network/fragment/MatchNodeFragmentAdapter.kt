/*
 * Converts MatchNodeFragment to and from JSON, with one adapter object per nested level: the top
 * adapter reads id and details, and Details passes statusInfo and tournamentInfo on to the
 * StatusInfo and TournamentInfo adapters. Every fromJson works the same way. Each field starts as
 * null, a loop fills whichever names appear, in any order, and required fields are checked only
 * when the result is built. Each toJson writes only names and values, in RESPONSE_NAMES order, and
 * leaves opening and closing the surrounding object to the obj() wrapper or the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object MatchNodeFragmentAdapter : Adapter<MatchNodeFragment> {
    /**
     * selectName returns a position in this list, so the when branches below must keep the same
     * order; adding a field means adding a name here and a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchNodeFragment {
        var _id: String? = null
        var _details: MatchNodeFragment.Details? = null

        // selectName skips names not in RESPONSE_NAMES and returns -1 once the object has no more
        // names, which ends the loop; a name seen twice overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _details = Details.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and details are both required: {"id":"m1"} with no details makes missingField throw,
        // even though id was read.
        return MatchNodeFragment(
            id = _id ?: missingField(reader, "id"),
            details = _details ?: missingField(reader, "details"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchNodeFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("details")
        Details.obj().toJson(writer, customScalarAdapters, value.details)
    }

    object Details : Adapter<MatchNodeFragment.Details> {
        val RESPONSE_NAMES: List<String> = listOf("scheduledAt", "format", "statusInfo", "tournamentInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchNodeFragment.Details {
            var _scheduledAt: Int? = null
            var _format: String? = null
            var _statusInfo: MatchNodeFragment.StatusInfo? = null
            var _tournamentInfo: MatchNodeFragment.TournamentInfo? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _scheduledAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _statusInfo = StatusInfo.obj().fromJson(reader, customScalarAdapters)
                    // nullable() maps a JSON null to a Kotlin null and calls the TournamentInfo
                    // adapter only for a real object.
                    3 -> _tournamentInfo = TournamentInfo.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only statusInfo is required at this level, so {"statusInfo":{"value":"x"}} alone is
            // a complete Details, with the other three fields null.
            return MatchNodeFragment.Details(
                scheduledAt = _scheduledAt,
                format = _format,
                statusInfo = _statusInfo ?: missingField(reader, "statusInfo"),
                tournamentInfo = _tournamentInfo,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchNodeFragment.Details) {
            writer.name("scheduledAt")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.scheduledAt)
            writer.name("format")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
            writer.name("statusInfo")
            StatusInfo.obj().toJson(writer, customScalarAdapters, value.statusInfo)
            writer.name("tournamentInfo")
            // A null tournamentInfo is written as an explicit JSON null, so the name is always
            // present in the output.
            TournamentInfo.obj().nullable().toJson(writer, customScalarAdapters, value.tournamentInfo)
        }
    }

    object StatusInfo : Adapter<MatchNodeFragment.StatusInfo> {
        val RESPONSE_NAMES: List<String> = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchNodeFragment.StatusInfo {
            var _value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // value is read with the non-null StringAdapter, so a StatusInfo object without it
            // throws here and fails the whole fragment.
            return MatchNodeFragment.StatusInfo(
                value = _value ?: missingField(reader, "value"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchNodeFragment.StatusInfo) {
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object TournamentInfo : Adapter<MatchNodeFragment.TournamentInfo> {
        val RESPONSE_NAMES: List<String> = listOf("tournament")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchNodeFragment.TournamentInfo {
            var _tournament: MatchStatus? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // tournament is typed MatchStatus and decoded by MatchStatusAdapter; a JSON
                    // null or an absent name both leave it null.
                    0 -> _tournament = MatchStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchNodeFragment.TournamentInfo(
                tournament = _tournament,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchNodeFragment.TournamentInfo) {
            writer.name("tournament")
            MatchStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.tournament)
        }
    }
}
