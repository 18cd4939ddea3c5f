/*
 * Maps a period type string from JSON to PeriodType case-insensitively, treating every unmatched
 * value as a regular period.
 */
package etalon.sports.ru.match.api.deserializer

import period.PeriodType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Locale

internal class PeriodTypeDeserializer : JsonDeserializer<PeriodType> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        @Suppress("UNUSED_PARAMETER") typeOfT: Type,
        context: JsonDeserializationContext,
    ): PeriodType = when (json.asString.lowercase(Locale.ROOT)) {
        TYPE_OVERTIME -> PeriodType.OVERTIME
        TYPE_PENALTY_SHOOTOUT -> PeriodType.PENALTIES
        TYPE_AWAITING_PENALTY_SHOOTOUT -> PeriodType.AWAITING_PENALTIES
        else -> PeriodType.REGULAR_PERIOD
    }
    /**
     * These constants are JSON values, so they must stay lowercase: the input is lowercased first,
     * and a constant holding uppercase letters would never match.
     */
    private companion object {
        const val TYPE_OVERTIME = "overtime"
        const val TYPE_PENALTY_SHOOTOUT = "penalties"
        const val TYPE_AWAITING_PENALTY_SHOOTOUT = "awaiting_penalties"
    }
}
