/*
 * Maps a penalty kick status string from JSON to PenaltyShootoutStatus, matching
 * case-insensitively and treating anything unrecognized as not taken yet.
 */
package etalon.sports.ru.match.api.deserializer

import penalty.PenaltyShootoutStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Locale

internal class PenaltyShootoutStatusDeserializer : JsonDeserializer<PenaltyShootoutStatus> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        @Suppress("UNUSED_PARAMETER") typeOfT: Type,
        context: JsonDeserializationContext): PenaltyShootoutStatus = when (json.asString.lowercase(Locale.ROOT)) {
        SCORED -> PenaltyShootoutStatus.SCORED
        MISSED -> PenaltyShootoutStatus.MISSED
        else -> PenaltyShootoutStatus.NOT_TAKEN_YET
    }


    /**
     * Values are lowercase because the input is lowercased before it is compared.
     */
    private companion object {
        const val SCORED = "scored"
        const val MISSED = "missed"
    }
}
