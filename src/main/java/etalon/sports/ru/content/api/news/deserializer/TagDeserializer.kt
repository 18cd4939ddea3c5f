/*
 * Turns a tag JSON object into a Tag. The "id" and "title" are read directly. The optional
 * "object" holds a type string and a value. TagTypeMapper turns the type string into a
 * TagTypeEnum, and that enum chooses the payload class. When the object, its type or its value is
 * missing, the tag gets a TagValue of NONE with no payload.
 */
package etalon.sports.ru.content.api.news.deserializer

import an.TagTypeMapper

import bm.DefaultTagPayload
import bm.PlayerTag
import bm.TagValue
import bm.TeamTag
import bm.Tag
import bm.TournamentTag

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import etalon.tribuna.com.enums.TagTypeEnum

import java.lang.reflect.Type

class TagDeserializer : JsonDeserializer<Tag> {

    /**
     * Only PLAYER, TEAM and TOURNAMENT have dedicated payload classes. Every other enum value
     * reuses DefaultTagPayload, while the TagValue still records its real type.
     */
    private fun deserializeTagObject(tagType: TagTypeEnum, context: JsonDeserializationContext, element: JsonElement) =
            when (tagType) {
                TagTypeEnum.PLAYER -> TagValue(tagType, context.deserialize(element, PlayerTag::class.java))
                TagTypeEnum.TEAM -> TagValue(tagType, context.deserialize(element, TeamTag::class.java))
                TagTypeEnum.TOURNAMENT -> TagValue(tagType, context.deserialize(element, TournamentTag::class.java))
                else -> TagValue(tagType, context.deserialize(element, DefaultTagPayload::class.java))
            }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Tag {
        val jsonObject = json.asJsonObject

        // Both id and title are read with no presence check, unlike the "object" part.
        val id = jsonObject.get("id").asString
        val title = jsonObject.get("title").asString

        val objectJson = jsonObject.get("object")?.asJsonObject
        val tagType = objectJson?.get("type")?.asString
        val objectValue = objectJson?.get("value")

        // A type without a value, or the reverse, counts as absent. For example, an object of
        // {"type":"team"} alone gives TagTypeEnum.NONE.
        return if (tagType != null && objectValue != null) {
            val value = deserializeTagObject(TagTypeMapper.map(tagType), context, objectValue)
            Tag(id, title, value)
        } else {
            Tag(id, title, TagValue(TagTypeEnum.NONE))
        }
    }
}
