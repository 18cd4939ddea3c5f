/*
 * Gson deserializer that turns a chat event JSON object into a ChatEventEntity, picking the
 * payload class from its type field. An object with no type becomes an "unknown" event.
 */
package etalon.sports.ru.chat.data.api

import chatevent.ChatEventEntity
import chatevent.ChatEventPayload
import chatevent.DefaultEventPayload
import chatmessage.ChatMessageEntity
import chatuser.ChatUserEvent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ChatEventEntityDeserializer : JsonDeserializer<ChatEventEntity> {

    /**
     * json must be an object, since asJsonObject throws IllegalStateException otherwise.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChatEventEntity = with(json.asJsonObject) {
        get("type")?.let { typeElement ->
            val type = typeElement.asString
            // The value may be absent; the event then keeps its default payload.
            val value = get("value") ?: return@let ChatEventEntity(type)
            // For example, {"type":"LEFT_USER","value":{...}} gives a ChatUserEvent payload,
            // "CHAT_MESSAGE" gives a ChatMessageEntity, and any other type, such as "PING", gives
            // a DefaultEventPayload.
            val payload = when (type) {
                "JOIN_USER", "LEFT_USER" -> context.deserialize(value, ChatUserEvent::class.java) as ChatEventPayload
                "CHAT_MESSAGE" -> context.deserialize(value, ChatMessageEntity::class.java) as ChatEventPayload
                else -> context.deserialize(value, DefaultEventPayload::class.java) as ChatEventPayload
            }
            ChatEventEntity(type, payload)
        } ?: ChatEventEntity("unknown")
    }

    companion object {}

}
