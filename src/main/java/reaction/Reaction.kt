/*
 * Reaction values and a feed's paging position.
 */
package reaction

import rating.UserReaction

enum class ReactionType { LIKE, NONE }

/** Where the feed goes on: [cursor] of the next page, while the server has more. */
class ReactionPollState(val hasMore: Boolean, val cursor: String?)

/** The rating of a post and the user's own reaction to it. */
class Reaction(var value: Int, var userReaction: UserReaction) {
    /**
     * Copies both fields in place, so every holder of this instance sees the new values.
     */
    fun updateReaction(other: Reaction) {
        value = other.value
        userReaction = other.userReaction
    }
}
