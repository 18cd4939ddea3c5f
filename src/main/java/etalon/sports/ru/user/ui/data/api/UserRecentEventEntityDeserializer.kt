/*
 * Gson deserializer that turns a recent-event JSON object into a RecentEvent and picks the
 * concrete EventAction class from the event type and from fields inside the action object. It
 * reads id, createdAt and watchedAt directly, and type then selects a branch. For reactions and
 * replies, a second string inside the action selects the class, and Gson's context parses the
 * action as that class. Unrecognized values fall back to EventType.UNKNOWN or UnknownEventAction
 * instead of failing.
 */
package etalon.sports.ru.user.ui.data.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import enums.EventType
import entity.BlogPostReactionAction
import entity.BlogPostReplyAction
import entity.ChatReactionAction
import entity.ChatReplyAction
import entity.CommentEventAction
import entity.CommentReactionAction
import entity.EventAction
import entity.RecentEvent
import entity.UnknownEventAction

class UserRecentEventEntityDeserializer : JsonDeserializer<RecentEvent> {

    /**
     * A JSON null becomes Kotlin null; any present value is read as a number.
     */
    private fun parseWatchedAt(element: JsonElement): Long? =
        if (element.isJsonNull) {
            null
        } else {
            element.asLong
        }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RecentEvent {
        val jsonObject = json.asJsonObject
        val id = jsonObject.get("id").asString
        val createdAt = jsonObject.get("createdAt").asLong
        val watchedAt = parseWatchedAt(jsonObject.get("watchedAt"))
        // Without a type the action is not parsed at all
        val typeElement = jsonObject.get("type")
            ?: return RecentEvent(id, EventType.UNKNOWN, createdAt, watchedAt, UnknownEventAction())

        // valueOf throws for a name that is not an EventType constant, and runCatching turns that
        // into UNKNOWN.
        val type = runCatching { EventType.valueOf(typeElement.asString ?: "") }.getOrNull()
            ?: EventType.UNKNOWN

        val actionElem = jsonObject["action"].asJsonObject

        // Because this when is used as an expression, it must cover every EventType constant, so
        // adding a constant will not compile until it gets a branch here.
        val action: EventAction = when (type) {
            EventType.REACTION -> {
                val targetType = actionElem["objectType"].asString

                // A reaction-specific class is chosen only when action.object is present and not
                // JSON null; otherwise the action is parsed as UnknownEventAction. For example,
                // objectType CHAT with an object gives ChatReactionAction.
                val implClass: Class<out EventAction> =
                    if (actionElem["object"] != null && !actionElem["object"].isJsonNull) {
                        when (targetType) {
                            "COMMENT" -> CommentReactionAction::class.java
                            "BLOGPOST" -> BlogPostReactionAction::class.java
                            "CHAT" -> ChatReactionAction::class.java
                            else -> UnknownEventAction::class.java
                        }
                    } else {
                        UnknownEventAction::class.java
                    }

                context.deserialize(actionElem, implClass)
            }

            EventType.COMMENT_REPLY -> {
                val targetType = actionElem["messageType"].asString
                // COMMENT and BLOGPOST replies both map to BlogPostReplyAction, and unlike
                // reactions this branch does not check for an object.
                val implClass: Class<out EventAction> = when (targetType) {
                    "COMMENT", "BLOGPOST" -> BlogPostReplyAction::class.java
                    "CHAT" -> ChatReplyAction::class.java
                    else -> UnknownEventAction::class.java
                }
                context.deserialize(actionElem, implClass)
            }

            EventType.COMMENT -> context.deserialize(actionElem, CommentEventAction::class.java)
            EventType.UNKNOWN -> context.deserialize(actionElem, UnknownEventAction::class.java)
        }

        return RecentEvent(
            id = id,
            type = type,
            createdAt = createdAt,
            watchedAt = watchedAt,
            action = action
        )
    }
}
