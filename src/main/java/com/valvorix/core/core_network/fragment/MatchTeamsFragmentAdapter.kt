/*
 * Converts MatchTeamsFragment to and from Apollo JSON. The outer adapter reads the "home" and
 * "away" keys and passes each nested object to the Home or Away adapter, which in turn passes its
 * "team" object to TeamFragment2Adapter. Every level is wrapped in obj() and nullable(). The
 * wrapper opens and closes that object's braces, and a JSON null becomes a Kotlin null at that
 * level. Writing mirrors reading, with keys in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchTeamsFragmentAdapter : Adapter<MatchTeamsFragment> {
    /**
     * The position of each key in this list is the index selectName returns: 0 for home and 1 for
     * away, which the when branches below depend on.
     */
    val RESPONSE_NAMES: List<String> = listOf("home", "away")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFragment {
        var _home: MatchTeamsFragment.Home? = null
        var _away: MatchTeamsFragment.Away? = null

        // Keys may arrive in any order. The loop ends on the first result outside the listed
        // indices, which is what the reader gives once the object has no more keys. An absent key
        // leaves its side null, so {"home":{...}} yields away = null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _away = Away.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MatchTeamsFragment(
            home = _home,
            away = _away,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsFragment) {
        // Both keys are always written, and an absent side is written as an explicit null, so the
        // output always has home before away.
        writer.name("home")
        Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
        writer.name("away")
        Away.obj().nullable().toJson(writer, customScalarAdapters, value.away)
    }

    object Home : Adapter<MatchTeamsFragment.Home> {
        val RESPONSE_NAMES: List<String> = listOf("team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFragment.Home {
            var _team: TeamFragment2? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _team = TeamFragment2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchTeamsFragment.Home(
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsFragment.Home) {
            writer.name("team")
            TeamFragment2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }

    object Away : Adapter<MatchTeamsFragment.Away> {
        val RESPONSE_NAMES: List<String> = listOf("team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFragment.Away {
            var _team: TeamFragment2? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _team = TeamFragment2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchTeamsFragment.Away(
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsFragment.Away) {
            writer.name("team")
            TeamFragment2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }
}
