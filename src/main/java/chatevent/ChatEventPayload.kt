package chatevent

/** What a chat event carries: a message, a user who joined or left, or the payload of another type. */
interface ChatEventPayload
