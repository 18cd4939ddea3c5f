/*
 * Callbacks a rating screen implements: a reaction sent for an object at a list position, a
 * reaction that failed, and a boolean rate-app update.
 */
package etalon.sports.ru.rate

import etalon.sports.ru.ObjectType
import rating.ReactionAction
import rating.UserReaction
import reaction.Reaction

interface RateView {
    fun onReactionSent(action: ReactionAction, reaction: Reaction, userReaction: UserReaction, type: ObjectType, position: Int)

    fun onReactionFailed(messageId: String, userReaction: UserReaction, error: Throwable?, type: ObjectType)

    fun updateRateApp(isPositive: Boolean)
}
