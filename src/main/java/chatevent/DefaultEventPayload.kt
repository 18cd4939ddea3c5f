/*
 * The payload with no data, used when a chat event is built without one.
 */
package chatevent

class DefaultEventPayload : ChatEventPayload
