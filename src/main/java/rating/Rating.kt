/*
 * A rating action, and the user's current reaction, where NONE means no reaction.
 */
package rating

enum class ReactionAction { RATE, CANCEL }

enum class UserReaction { LIKE, DISLIKE, NONE }
