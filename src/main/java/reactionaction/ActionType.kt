/*
 * Kinds of reaction request; RATE is the only one.
 */
package reactionaction

enum class ActionType { RATE }
