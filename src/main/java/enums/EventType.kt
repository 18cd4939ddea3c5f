/*
 * The kinds a recent activity event can have, UNKNOWN among them.
 */
package enums

enum class EventType { REACTION, COMMENT_REPLY, COMMENT, UNKNOWN }
