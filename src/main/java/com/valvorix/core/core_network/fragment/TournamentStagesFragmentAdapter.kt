/*
 * Converts a tournament stages fragment between JSON and Kotlin: an entity with an id, a name and
 * a short name, plus its tournament and its stage list. fromJson fills five locals in any key
 * order and then requires every one of them, so any absent key throws before the object is built.
 * toJson writes the same five keys in RESPONSE_NAMES order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TournamentStagesFragmentAdapter : Adapter<TournamentStagesFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentStagesFragment {
        var id: String? = null
        var name: String? = null
        var shortName: String? = null
        var tournament: TournamentStagesFragment.Tournament? = null
        var stages: List<TournamentStagesFragment.Stage>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() here is unbuffered, so the nested tournament is read directly by
                // TournamentAdapter.
                3 -> tournament = TournamentAdapter.obj().fromJson(reader, customScalarAdapters)
                // stages is a non-nullable list of non-nullable stage objects, so a JSON null for
                // the list fails inside the adapter rather than at the checks below.
                4 -> stages = StageAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run in field order, so when both name and stages are absent the error names
        // "name".
        if (id == null) {
            missingField(reader, "id")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        if (shortName == null) {
            missingField(reader, "shortName")
        }
        if (tournament == null) {
            missingField(reader, "tournament")
        }
        if (stages == null) {
            missingField(reader, "stages")
        }
        return TournamentStagesFragment(id, name, shortName, tournament, stages)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentStagesFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("tournament")
        TournamentAdapter.obj().toJson(writer, customScalarAdapters, value.tournament)
        writer.name("stages")
        // There is no null case here, which matches the required checks in fromJson.
        StageAdapter.obj().list().toJson(writer, customScalarAdapters, value.stages)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "shortName",
        "tournament",
        "stages"
    )
}
