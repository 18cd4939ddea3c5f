/*
 * The two reaction actions, RATE and UNRATE, passed to reaction handlers.
 */
package aj

enum class ReactionAction { RATE, UNRATE }
