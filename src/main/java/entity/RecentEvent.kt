/*
 * Models one entry of a user's recent activity: an id, a type, a creation time, a nullable watched
 * time and an action, which is one of the data-less marker classes below.
 */
package entity

import enums.EventType

/** An event of the user's recent activity; its action's class follows the event's type. */
class RecentEvent(
    val id: String,
    val type: EventType,
    val createdAt: Long,
    val watchedAt: Long?,
    val action: EventAction
)

interface EventAction

class CommentReactionAction : EventAction

class BlogPostReactionAction : EventAction

class ChatReactionAction : EventAction

class BlogPostReplyAction : EventAction

class ChatReplyAction : EventAction

class CommentEventAction : EventAction

class UnknownEventAction : EventAction
