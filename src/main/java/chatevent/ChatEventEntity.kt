package chatevent

/** One event of a chat, as the server sends it: its type and what it carries. */
class ChatEventEntity(val type: String, val payload: ChatEventPayload = DefaultEventPayload())
