/*
 * Reads and writes the report mutation's result, a Data whose single reportContent field is a
 * nullable string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.ReportContentMutation

object ReportContentResponseAdapter {
    object Data : Adapter<ReportContentMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("reportContent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportContentMutation.Data {
            var _reportContent: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter reads JSON null as null, and a missing key also leaves
                    // reportContent null, since no missingField check follows. A response without
                    // the field therefore still parses.
                    0 -> _reportContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: an object with reportContent set to null and an empty object both produce a
            // Data with reportContent null.
            return ReportContentMutation.Data(
                reportContent = _reportContent,
            )
        }

        /**
         * Writing always emits the key, with JSON null when reportContent is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportContentMutation.Data) {
            writer.name("reportContent")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reportContent)
        }
    }
}
