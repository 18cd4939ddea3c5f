/*
 * Shared reaction helpers. Both error handlers show the same short toast, and reactionEvent builds
 * the rate or unrate analytics map.
 */
package ej

import aj.ReactionAction
import an.UserReaction
import android.app.Activity
import android.widget.Toast
import cj.ReactionTarget
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.news.R

object ReactionHelper {
    fun showCommentReactionError(activity: Activity, userReaction: UserReaction, view: Any, error: Throwable?) =
        showError(activity)

    fun showContentReactionError(activity: Activity, userReaction: UserReaction, view: Any, error: Throwable?) =
        showError(activity)

    /**
     * RATE gives the rate event and any other action gives unrate; place "feed" and id "42" give
     * the value "feed,42".
     */
    fun reactionEvent(action: ReactionAction, target: ReactionTarget, place: String): Map<String, Any> =
        (if (action == ReactionAction.RATE) AnalyticsEvent.RATE else AnalyticsEvent.UNRATE).withValues(place, target.objectId)

    private fun showError(activity: Activity) = Toast.makeText(activity, R.string.reaction_error, Toast.LENGTH_SHORT).show()
}
