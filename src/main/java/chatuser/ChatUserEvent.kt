package chatuser

import chatevent.ChatEventPayload

/** A user who joined or left the chat. */
class ChatUserEvent : ChatEventPayload
