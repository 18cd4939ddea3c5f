/*
 * Gson deserializer that turns a JSON object with a "type" string and a "value" payload into an
 * AchievementEntity. The type string chooses both the AchievementType tag and the concrete
 * Achievement class, and parsing of the payload is handed to the Gson context.
 */
package etalon.sports.ru.team.api.deserializer

import teammodel.AchievementType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import achievement.Achievement
import achievement.AchievementEntity
import achievement.ToughGuyAchievement
import achievement.TopAssistAchievement
import achievement.TopScorerAchievement
import achievement.UnknownAchievement
import java.lang.reflect.Type

class AchievementEntityDeserializer : JsonDeserializer<AchievementEntity> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AchievementEntity {
        val jsonObject = json.asJsonObject
        // When the "type" key is absent, get returns null and the elvis branch returns
        // AchievementEntity() with its default arguments, without reading "value".
        return jsonObject.get("type")?.let { typeElement ->
            val type: String? = typeElement.asString
            // Matching is case-sensitive, so any other string, including "top_scorer", becomes
            // UNKNOWN with the payload parsed as UnknownAchievement.
            val (aType, deserializedValue) = when (type) {
                "TOP_SCORER" -> AchievementType.TOP_SCORER to context.deserialize<Achievement>(
                    jsonObject.get("value"),
                    TopScorerAchievement::class.java
                )
                "TOP_ASSIST" -> AchievementType.TOP_ASSIST to context.deserialize<Achievement>(
                    jsonObject.get("value"),
                    TopAssistAchievement::class.java
                )
                "TOUGH_GUY" -> AchievementType.TOUGH_GUY to context.deserialize<Achievement>(
                    jsonObject.get("value"),
                    ToughGuyAchievement::class.java
                )
                else -> AchievementType.UNKNOWN to context.deserialize<Achievement>(
                    jsonObject.get("value"),
                    UnknownAchievement::class.java
                )
            }
            AchievementEntity(aType, deserializedValue)
        } ?: AchievementEntity()
    }

    companion object
}
