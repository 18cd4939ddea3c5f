/*
 * Gson deserializer that maps a JSON string to a WinnerSide, returning null instead of failing on
 * unrecognised text.
 */
package etalon.sports.ru.team.api.deserializer

import teammodel.WinnerSide
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Locale

class WinnerDeserializer : JsonDeserializer<WinnerSide?> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): WinnerSide? {
        val value = json.asString
        // Uppercasing with Locale.ROOT makes matching case-insensitive whatever the device locale,
        // so "away" and "Away" both give AWAY.
        return when (value.uppercase(Locale.ROOT)) {
            "HOME" -> WinnerSide.HOME
            "AWAY" -> WinnerSide.AWAY
            "DRAW" -> WinnerSide.DRAW
            else -> null
        }
    }

    companion object
}
