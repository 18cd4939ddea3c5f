/*
 * Sends each reaction as a rate call on the main scope. On success, onReaction gets the server's
 * model; on failure, onMessageReaction gets the error. Requests run concurrently with no ordering.
 * Once dispose cancels the scope, in-flight calls stop and later launches never run.
 */
package reactions

import etalon.sports.ru.ObjectType
import feedapi.FeedApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import reaction.ReactionType
import reactionaction.ActionType
import reactiondata.ReactionModel

interface ReactionHandler {
    fun onReaction(typeAction: ActionType, react: ReactionModel, userReaction: ReactionType, type: ObjectType, position: Int)

    /** The reaction that [messageId] keeps, with the error that kept the new one from being saved. */
    fun onMessageReaction(messageId: String, userReaction: ReactionType, e: Throwable?, type: ObjectType)
}

/** Sends the user's reactions; a failed one leaves the object with the reaction it had. */
class ReactionService(private val handler: ReactionHandler, private val api: FeedApi) {
    private val scope = MainScope()

    fun sendReaction(typeAction: ActionType, type: ObjectType, objectId: String, userReaction: ReactionType, position: Int) {
        scope.launch {
            try {
                val react = api.rate(mapOf("objectType" to type.name, "objectId" to objectId, "reaction" to userReaction.name))
                handler.onReaction(typeAction, react, userReaction, type, position)
            } catch (e: Exception) {
                // The reaction reported as kept is the opposite of the one sent: a failed LIKE
                // reports NONE, and a failed NONE reports LIKE.
                val kept = if (userReaction == ReactionType.LIKE) ReactionType.NONE else ReactionType.LIKE
                handler.onMessageReaction(objectId, kept, e, type)
            }
        }
    }

    fun dispose() = scope.cancel()
}
