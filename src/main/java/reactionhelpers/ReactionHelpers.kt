/*
 * Analytics payload and error toast for reactions.
 */
package reactionhelpers

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.extension.errorText
import rating.ReactionAction
import rating.UserReaction
import reaction.Reaction

/**
 * The action and the source are added to the map from withValue, replacing equal keys. For
 * example, RATE with LIKE passes like to withValue and sets action to rate.
 */
fun reactionEvent(action: ReactionAction, reaction: Reaction, source: String): Map<String, Any> =
    AnalyticsEvent.REACTION.withValue(reaction.userReaction.name.lowercase()) + mapOf("action" to action.name.lowercase(), "source" to source)

/** The reaction was not saved: the user is told why, unless the screen is gone. */
fun showReactionError(fragment: Fragment, userReaction: UserReaction, context: Context, error: Throwable?) {
    // If error is null, or errorText gives null, the generic server error string is shown.
    if (fragment.isAdded) Toast.makeText(context, error?.errorText() ?: etalon.sports.ru.base.R.string.error_server, Toast.LENGTH_SHORT).show()
}
