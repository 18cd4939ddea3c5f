/*
 * Converts one content-block JSON object into a BlockBody. It reads the "type" and "raw" strings,
 * then uses the type to pick the concrete Block class for "value", and hands the field mapping
 * back to the Gson context. An object without a "type" key becomes an empty BlockBody. A missing,
 * null or primitive value, and any type outside the switch, produce a FallbackBlock instead of
 * failing, so one odd block does not stop the rest of the article from parsing.
 */
package etalon.sports.ru.content.api.news.deserializer

import bm.AdBlock
import bm.Block
import bm.BlockBody
import bm.DugoutBlock
import bm.FallbackBlock
import bm.IframeBlock
import bm.ImageBlock
import bm.InstagramBlock
import bm.LinkedImageBlock
import bm.ListBlock
import bm.ParagraphBlock
import bm.PollBlock
import bm.SubtitleBlock
import bm.TwitterBlock
import bm.YoutubeBlock

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class BlockBodyEntityDeserializer : JsonDeserializer<BlockBody> {

    /**
     * Builds the fallback by deserializing an empty object, so every FallbackBlock field comes out
     * as whatever Gson leaves for an input with no keys.
     */
    private fun defaultBlock(context: JsonDeserializationContext): Block = context.deserialize(JsonObject(), FallbackBlock::class.java)

    /**
     * The substring match is case-sensitive and looks anywhere in the string. A source of
     * "player-dugout-embed" matches, while a value object with no "source" key returns false and
     * stays an IframeBlock.
     */
    private fun isDugoutSource(body: JsonObject): Boolean {
        return body.has("source") && body.get("source").asString.contains("dugout")
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BlockBody {
        val jsonObject = json.asJsonObject

        // JsonObject.get returns null for an absent key, so the elvis branch below gives the
        // no-argument BlockBody defaults.
        return jsonObject.get("type")?.run {
            val type = asString
            val raw = jsonObject.get("raw").asString
            // Without a "value" key the block still keeps its type and raw text but carries a
            // FallbackBlock.
            val block: Block = if (jsonObject.has("value")) jsonObject.get("value")
                    .let<JsonElement, Block> {
                        when {
                            // Null and primitive values skip the type switch; getAsJsonObject
                            // below would throw on a value that is not an object.
                            it.isJsonNull -> defaultBlock(context)
                            it.isJsonPrimitive -> defaultBlock(context)
                            else -> {
                                val value = jsonObject.getAsJsonObject("value")
                                // The original type string is kept in BlockBody even when it falls
                                // through. For example, type "quote" yields BlockBody("quote",
                                // raw, FallbackBlock).
                                when (type) {
                                    "ad" -> context.deserialize(value, AdBlock::class.java)
                                    "image" -> context.deserialize(value, ImageBlock::class.java)
                                    "instagram" -> context.deserialize(value, InstagramBlock::class.java)
                                    // Iframes with a Dugout source get their own block type
                                    "iframe" ->
                                        if (isDugoutSource(value)) context.deserialize(value, DugoutBlock::class.java)
                                        else context.deserialize(value, IframeBlock::class.java)
                                    "linked-image" -> context.deserialize(value, LinkedImageBlock::class.java)
                                    "list" -> context.deserialize(value, ListBlock::class.java)
                                    "paragraph" -> context.deserialize(value, ParagraphBlock::class.java)
                                    // A poll without an id is read as a fallback block
                                    "poll" ->
                                        if (value.get("id") != null) context.deserialize(value, PollBlock::class.java)
                                        else context.deserialize(value, FallbackBlock::class.java)
                                    "subtitle" -> context.deserialize(value, SubtitleBlock::class.java)
                                    "twitter" -> context.deserialize(value, TwitterBlock::class.java)
                                    "youtube" -> context.deserialize(value, YoutubeBlock::class.java)
                                    else -> context.deserialize(value, FallbackBlock::class.java)
                                }
                            }
                        }
                    }
                    else defaultBlock(context)

            BlockBody(type, raw, block)
        } ?: BlockBody()
    }
}
