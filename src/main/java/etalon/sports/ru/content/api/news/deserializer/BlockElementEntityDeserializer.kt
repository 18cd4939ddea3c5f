/*
 * Converts one inline element of a block into a BlockElement. It reads "type" and "raw" and maps
 * "value" to TextElement, LinkElement or FallbackElement, based on the type. As with block bodies,
 * a missing "type" key yields the default BlockElement.
 */
package etalon.sports.ru.content.api.news.deserializer

import bm.BlockElement
import bm.Element
import bm.FallbackElement
import bm.LinkElement
import bm.TextElement

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class BlockElementEntityDeserializer : JsonDeserializer<BlockElement> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BlockElement {
        val jsonObject = json.asJsonObject

        return jsonObject.get("type")?.run {
            val type = asString
            val raw = jsonObject.get("raw").asString
            // Unlike the block deserializer, this passes "value" on exactly as found, with no null
            // or object check before the Gson context sees it.
            val element: Element = jsonObject.get("value").let<JsonElement?, Element> {
                when (type) {
                    "text" -> context.deserialize(it, TextElement::class.java)
                    "link" -> context.deserialize(it, LinkElement::class.java)
                    else -> context.deserialize(it, FallbackElement::class.java)
                }
            }

            BlockElement(type, raw, element)
        } ?: BlockElement()
    }
}
