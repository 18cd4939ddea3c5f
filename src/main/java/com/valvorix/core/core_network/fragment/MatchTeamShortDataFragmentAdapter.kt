/*
 * Reads and writes MatchTeamShortDataFragment. The teaser Away and Home adapters use it on objects
 * that also carry __typename. The top adapter fills team, score and penaltyScore, passing team to
 * Team and the team's logo to Logo. Nothing at the top level is required, so an object with none
 * of these names still decodes. Team.id and Team.name are the only mandatory values.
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

object MatchTeamShortDataFragmentAdapter : Adapter<MatchTeamShortDataFragment> {
    val RESPONSE_NAMES: List<String> = listOf("team", "score", "penaltyScore")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamShortDataFragment {
        var _team: MatchTeamShortDataFragment.Team? = null
        var _score: Int? = null
        var _penaltyScore: Int? = null

        // After the teaser's rewind, this loop also meets __typename; that name is not in
        // RESPONSE_NAMES, so selectName skips its value and moves on.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
                // score and penaltyScore are independent nullable Ints: {"score":2} gives score 2
                // and penaltyScore null, and no check ties the two together.
                1 -> _score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _penaltyScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is checked, so an object without any of the three names returns
        // MatchTeamShortDataFragment(null, null, null).
        return MatchTeamShortDataFragment(
            team = _team,
            score = _score,
            penaltyScore = _penaltyScore,
        )
    }

    /**
     * Writes only the three names without opening an object, so the teaser Away and Home adapters
     * can merge these fields into the object they already started.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamShortDataFragment) {
        writer.name("team")
        Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("score")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
        writer.name("penaltyScore")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.penaltyScore)
    }

    object Team : Adapter<MatchTeamShortDataFragment.Team> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamShortDataFragment.Team {
            var _id: String? = null
            var _name: String? = null
            var _logo: MatchTeamShortDataFragment.Logo? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // logo is optional, but a logo object that is present is decoded in full by
                    // the Logo adapter.
                    2 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A team object missing id or name throws here, and nothing in this chain catches it,
            // so the whole teaser parse fails rather than this team becoming null.
            return MatchTeamShortDataFragment.Team(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                logo = _logo,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamShortDataFragment.Team) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("logo")
            Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }
    }

    object Logo : Adapter<MatchTeamShortDataFragment.Logo> {
        val RESPONSE_NAMES: List<String> = listOf("main")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamShortDataFragment.Logo {
            var _main: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _main = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // main may be null, so {"main":null} and {} both give Logo(null).
            return MatchTeamShortDataFragment.Logo(
                main = _main,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamShortDataFragment.Logo) {
            writer.name("main")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.main)
        }
    }
}
