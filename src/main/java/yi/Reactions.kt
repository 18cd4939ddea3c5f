/*
 * Sends one reaction per call as a map of object type, object id and reaction, each enum name in
 * lower case, and reports back to the view on the main thread. The scope uses a SupervisorJob, so
 * one failed request does not cancel the others. dispose cancels them all; after it, react starts
 * nothing.
 */
package yi

import aj.ReactionAction
import an.UserReaction
import cj.ReactionTarget
import dj.ReactionApi
import etalon.tribuna.com.enums.ObjectType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

interface ReactionView {
    fun onReactionSuccess(typeAction: ReactionAction, react: ReactionTarget, userReaction: UserReaction, type: ObjectType, count: Int)
    fun onReactionError(messageId: String, userReaction: UserReaction, error: Throwable?, type: ObjectType)
}

/** Sends the user's reaction to a post or comment; the answer gives the new count. */
class ReactionPresenter(private val view: ReactionView, private val api: ReactionApi) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun react(typeAction: ReactionAction, type: ObjectType, objectId: String, userReaction: UserReaction, count: Int) {
        scope.launch {
            try {
                val answer = api.react(
                    mapOf("objectType" to type.name.lowercase(), "objectId" to objectId, "reaction" to userReaction.name.lowercase())
                )
                // When the answer has no count, the count the caller passed is reported instead.
                view.onReactionSuccess(typeAction, ReactionTarget(type, objectId), userReaction, type, answer["count"]?.toInt() ?: count)
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled request ends without an error callback.
                throw e
            } catch (e: Exception) {
                view.onReactionError(objectId, userReaction, e, type)
            }
        }
    }

    fun dispose() = scope.cancel()
}
