/*
 * Builds every intent the older screens start, so callers never name target classes. Screens of
 * this module are addressed by class-name strings. Screens the main app owns get an ACTION_VIEW
 * intent whose site link is sent explicitly to MainActivity. Several overloads fall back on a few
 * builders: commentsIntent serves objectIntent and contentIntent, and subscriptionIntent serves
 * promoIntent.
 */
package etalon.sports.ru.base.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_utils.language.LanguageHelper
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.feed.FeedActivity

/**
 * The intents that open the screens, named by the classes that the manifest declares. A screen
 * that the older screens lack opens in the main app, through the site's link that its deep link
 * router opens.
 */
class MatchIntentFactory(private val context: Context) {

    /**
     * Same as a match opened inside the app: not a push, with an empty body.
     */
    fun createMatchIntent(matchId: String): Intent = matchIntent(matchId, false, "")

    /**
     * Classes are named by string, so a renamed or moved activity still compiles and only fails
     * when started, with ActivityNotFoundException.
     */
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

    /**
     * Builds the site path from the current locale's language; with language en and id 42, the
     * link's path is en/news/42.
     */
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
        // The when covers every ObjectType value, so a value added to the enum fails compilation
        // until it gets a branch here.
        ObjectType.NEWS -> newsIntent(objectId, openFromNotification)
        ObjectType.BLOGPOST -> postIntent(objectId)
        ObjectType.UNKNOWN, ObjectType.COMMENT -> Intent(context, MainActivity::class.java)
    }

    fun newsIntent(newsId: String, photo: PhotoLabelModel): Intent = newsIntent(newsId, false)

    /**
     * Only type and id reach commentsIntent here: news go to the news link, posts to BLOG_POST,
     * and the rest to MainActivity.
     */
    fun objectIntent(type: ObjectType, objectId: String): Intent = commentsIntent(type, objectId, null, null, false, false, null)
    fun postIntent(postId: String): Intent = Intent().setClassName(context, BLOG_POST).putExtra("id", postId)

    /**
     * A path with no language part, unlike the news and profile links.
     */
    fun subscriptionIntent(): Intent = linkIntent("subscription")

    /** The country picker, with the country ([current], its `iso2`) marked. */
    fun countrySelectionIntent(current: String?): Intent =
        Intent().setClassName(context, COUNTRY_SELECT).putExtra("current_country", current)

    fun developerIntent(): Intent = Intent().setClassName(context, DEVELOPER)

    /**
     * Opens the system's details page for this app, with the data URI package:<this package's
     * name>.
     */
    fun appInfoIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /** The main app has no link of its about, settings and language screens: these open its start screen. */
    fun aboutIntent(): Intent = Intent(context, MainActivity::class.java)

    fun settingsIntent(): Intent = Intent(context, MainActivity::class.java)

    fun languageIntent(): Intent = Intent(context, MainActivity::class.java)
    fun authIntent(): Intent = Intent().setClassName(context, AUTH)

    fun blogPostEditIntent(postId: String): Intent = Intent().setClassName(context, CREATE_POST).putExtra("arg_blog_post_id", postId)

    /** The post editor when no [url] is given, else the partner site's page. */
    fun partnerSiteIntent(sessionToken: String, lang: String, team: String, url: String?): Intent =
        url?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) } ?: blogPostEditIntent("")

    fun contentIntent(type: ObjectType, id: String): Intent = commentsIntent(type, id, null, null, false, false, null)

    fun matchIntent(matchId: String, tournamentId: String?, homeId: String?, awayId: String?): Intent = createMatchIntent(matchId)

    /**
     * The photo's url is put as it is, so a photo without one gives a null photo_url extra.
     */
    fun photoIntent(newsId: String, photo: PhotoLabelModel): Intent =
        Intent().setClassName(context, PHOTO).putExtra("photo_url", photo.photo?.url).putExtra("news_id", newsId)

    fun profileIntent(userId: String): Intent = linkIntent("${LanguageHelper.getLocale().language}/profile/$userId")

    fun promoIntent(): Intent = subscriptionIntent()

    /**
     * The intent carries both data and an explicit component, so it goes only to MainActivity,
     * which reads the link from its data, with the SITE host before the path.
     */
    private fun linkIntent(path: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://$SITE/$path"), context, MainActivity::class.java)

    /**
     * Each name must match the activity's fully qualified class, since nothing checks it before
     * startActivity.
     */
    private companion object {
        const val SITE = "sports-portal.example"
        const val MATCH = "etalon.sports.ru.match.item.MatchActivity"
        const val OTHER_TOUR = "etalon.sports.ru.match.item.tour.OtherTourMatchListActivity"
        const val PLAYER = "etalon.sports.ru.player.profile.PlayerActivity"
        const val COUNTRY_SELECT = "etalon.sports.ru.user.ui.location.CountrySelectActivity"
        const val DEVELOPER = "etalon.sports.ru.devmode.DeveloperActivity"
        const val AUTH = "etalon.sports.ru.auth.ui.presentation.AuthActivity"
        const val CREATE_POST = "etalon.sports.ru.blogs.create.CreateBlogPostActivity"
        const val PHOTO = "etalon.sports.ru.content.utils.ImageFullscreenActivity"
        const val BLOG_POST = "etalon.sports.ru.blogs.BlogPostActivity"
    }
}
