package reaction

import rating.UserReaction

/** The rating of a post and the user's own reaction to it. */
class Reaction(var value: Int, var userReaction: UserReaction) {
    fun updateReaction(other: Reaction) {
        value = other.value
        userReaction = other.userReaction
    }
}
