/*
 * Converts the clubs object between JSON and RecommendationListClubsFragment. fromJson walks the
 * object's field names, and toJson writes the same single field back. The outer adapter handles
 * "clubs" by chaining the nested Club adapter through obj, list and nullable. A null or absent
 * array therefore becomes a null list, and each element is read as its own JSON object. Club
 * requires an id and throws through missingField when it is absent.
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

object RecommendationListClubsFragmentAdapter : Adapter<RecommendationListClubsFragment> {
    /**
     * A name's position in this list is the index the when branches match on, so reordering it
     * without reordering the branches would put values in the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("clubs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationListClubsFragment {
        var _clubs: List<RecommendationListClubsFragment.Club>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _clubs = Club.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RecommendationListClubsFragment(
            clubs = _clubs,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationListClubsFragment) {
        writer.name("clubs")
        // Only the name and value pair is written here; the caller must already have opened the
        // surrounding object.
        Club.obj().list().nullable().toJson(writer, customScalarAdapters, value.clubs)
    }

    object Club : Adapter<RecommendationListClubsFragment.Club> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationListClubsFragment.Club {
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RecommendationListClubsFragment.Club(
                id = _id ?: missingField(reader, "id"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationListClubsFragment.Club) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
