package etalon.sports.ru.base.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_utils.language.LanguageHelper
import etalon.sports.ru.ObjectType
import etalon.sports.ru.feed.FeedActivity

/**
 * The intents that open the screens, named by the classes that the manifest declares. A screen
 * that the older screens lack opens in the main app, through the site's link that its deep link
 * router opens.
 */
class MatchIntentFactory(private val context: Context) {

    fun createMatchIntent(matchId: String): Intent = matchIntent(matchId, false, "")

    fun matchIntent(matchId: String, isPush: Boolean, body: String): Intent =
        Intent().setClassName(context, MATCH)
            .putExtra("id", matchId)
            .putExtra("push", isPush)
            .putExtra("body", body)

    fun otherTourIntent(matchId: String): Intent =
        Intent().setClassName(context, OTHER_TOUR).putExtra("match_id", matchId)

    fun createPlayerIntent(playerId: String): Intent =
        Intent().setClassName(context, PLAYER).putExtra("player_id", playerId)

    fun mainIntent(): Intent = Intent(context, FeedActivity::class.java)

    /**
     * The main app's start screen, which leads a new user through its own introduction.
     */
    fun introIntent(next: Intent): Intent = Intent(context, MainActivity::class.java)

    fun newsIntent(newsId: String, isPush: Boolean): Intent = linkIntent("${LanguageHelper.getLocale().language}/news/$newsId")

    /**
     * A news article's or a blog post's comments open with the article or post; others open the
     * start screen.
     */
    fun commentsIntent(
        objectType: ObjectType,
        objectId: String,
        threadId: String?,
        commentId: String?,
        isMentioned: Boolean,
        openFromNotification: Boolean,
        pushType: String?
    ): Intent = when (objectType) {
        ObjectType.NEWS -> newsIntent(objectId, openFromNotification)
        ObjectType.BLOGPOST -> postIntent(objectId)
        ObjectType.UNKNOWN, ObjectType.COMMENT -> Intent(context, MainActivity::class.java)
    }

    fun postIntent(postId: String): Intent = Intent().setClassName(context, BLOG_POST).putExtra("id", postId)

    fun subscriptionIntent(): Intent = linkIntent("subscription")

    private fun linkIntent(path: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://$SITE/$path"), context, MainActivity::class.java)

    private companion object {
        const val SITE = "sports-portal.example"
        const val MATCH = "etalon.sports.ru.match.item.MatchActivity"
        const val OTHER_TOUR = "etalon.sports.ru.match.item.tour.OtherTourMatchListActivity"
        const val PLAYER = "etalon.sports.ru.player.profile.PlayerActivity"
        const val BLOG_POST = "etalon.sports.ru.blogs.BlogPostActivity"
    }
}
