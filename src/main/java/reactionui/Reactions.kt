/*
 * Handling of a reaction's result, and its analytics payload.
 */
package reactionui

import android.content.Context
import etalon.sports.ru.analytics.AnalyticsEvent
import likeauth.LikeType
import likes.LikeHandler
import reaction.ReactionType
import reactionaction.ActionType
import reactiondata.ReactionModel
import retrofit2.HttpException

/** A reaction that the server refused for want of signing in offers to sign in. */
fun handleReactionResult(context: Context, reaction: ReactionType, handler: LikeHandler, e: Throwable?) {
    // Only an HTTP 401 does anything; success and every other error pass through untouched.
    if (e is HttpException && e.code() == 401) handler.onLikeAuthRequired(LikeType.NEWS)
}

/**
 * The event is looked up by the action's name, so each ActionType needs an AnalyticsEvent of the
 * same name, or valueOf throws IllegalArgumentException.
 */
fun reactionEvent(typeAction: ActionType, react: ReactionModel, source: String): Map<String, Any> =
    AnalyticsEvent.valueOf(typeAction.name).withText(source) + ("value" to react.value)
