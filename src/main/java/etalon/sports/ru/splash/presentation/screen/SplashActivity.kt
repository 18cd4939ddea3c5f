/*
 * Holds the system splash screen while a view model, built with the screen size and app language,
 * loads its state. Once a state arrives that is not loading, it may launch the token update
 * service, then releases the splash and starts one target screen. The target comes from intent
 * extras that are read lazily: the start screen first, then a news id, a match id, a comment
 * notification route, and otherwise the main screen. On each pause it logs the time since the
 * activity was created as an analytics event.
 */
package etalon.sports.ru.splash.presentation.screen

import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import etalon.sports.ru.base.ui.BaseActivity
import core.DeepLinkBuilder
import di.splashModule
import etalon.sports.ru.extension.setDateFormat
import etalon.sports.ru.notification.UpdateTokenService
import etalon.sports.ru.splash.R
import etalon.tribuna.com.enums.ObjectType
import java.text.SimpleDateFormat
import java.util.Locale
import launcher.launchService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class SplashActivity : BaseActivity() {

    // "<height>x<width>" in pixels, read on every access
    private val screenSize: String
        get() = resources.displayMetrics.let { "${it.heightPixels}x${it.widthPixels}" }

    /**
     * Koin passes screenSize and then the language, in that order, when the view model is first
     * accessed in onCreate.
     */
    private val viewModel: SplashViewModel by viewModel {
        parametersOf(screenSize, getLanguage())
    }

    /**
     * Captured at construction, so the splash duration logged in onPause counts from object
     * creation, not from onCreate.
     */
    private val startTime = System.currentTimeMillis()
    private val trackers = listOf(splashModule())
    override fun getAnalyticsParams() = AnalyticsScreen.SPLASH.toParams()
    override fun getTrackers(): List<Module> = trackers
    override fun getLayoutId(): Int = R.layout.a
    override fun trackEvent(event: Map<String, Any>) = getAnalytics().logEvent(event, getAnalyticsParams())

    private val linkBuilder by inject<DeepLinkBuilder>()

    /**
     * An absent extra becomes an empty string, which buildTargetIntent treats the same as a
     * missing id.
     */
    private val openMatchId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(BUNDLE_KEY_OPEN_MATCH_ID) ?: ""
    }
    private val openNewsId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(BUNDLE_KEY_OPEN_NEWS_ID) ?: ""
    }

    private val objectType by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(BUNDLE_KEY_ROUTE_OBJECT_TYPE)
    }
    private val objectClass by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(BUNDLE_KEY_ROUTE_OBJECT_CLASS)
    }
    private val objectId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(BUNDLE_KEY_ROUTE_OBJECT_ID) ?: ""
    }

    private val commentId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(BUNDLE_KEY_ROUTE_COMMENT_ID)
    }

    private val threadId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(BUNDLE_KEY_ROUTE_THREAD_ID)
    }

    private val isCommentNotification: Boolean
        get() = objectType == BUNDLE_VALUE_ROUTE_OBJECT_TYPE_COMMENT_LIKE || objectType == BUNDLE_VALUE_ROUTE_OBJECT_TYPE_COMMENT_REPLY

    private val isChatOrCommentNotification: Boolean
        get() = objectType == BUNDLE_VALUE_ROUTE_OBJECT_TYPE_CHAT_LIKE || objectType == BUNDLE_VALUE_ROUTE_OBJECT_TYPE_COMMENT_REPLY
                || objectType == BUNDLE_VALUE_ROUTE_OBJECT_TYPE_CHAT_REPLY || objectType == BUNDLE_VALUE_ROUTE_OBJECT_TYPE_COMMENT_LIKE

    /**
     * Builds the comments screen intent for a notification. An object_class extra that is missing
     * or is not an ObjectType constant name becomes ObjectType.UNKNOWN, because enumValueOf throws
     * in both cases and a null class is looked up as an empty name.
     */
    private fun buildReplyIntent(objectId: String): Intent {
        return linkBuilder.commentsIntent(
            objectClass = try {
                enumValueOf<ObjectType>(objectClass ?: "")
            } catch (ex: Throwable) {
                ObjectType.UNKNOWN
            },
            objectId = objectId,
            threadId = threadId,
            commentId = commentId,
            isReplyNotification = objectType == BUNDLE_VALUE_ROUTE_OBJECT_TYPE_COMMENT_REPLY,
            doNotReopen = true,
            objectType = objectType
        )
    }

    // Keeps the system splash screen visible until navigation starts
    private var keepOnScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash API is installed before super.onCreate. The keep condition is then
        // polled and holds the splash on screen while keepOnScreen is true.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        splashScreen.setKeepOnScreenCondition { keepOnScreen }
        // Installs a shared date formatter whose locale follows the app language.
        setDateFormat(SimpleDateFormat("", Locale(getLanguage())))

        // State updates are observed with this activity as lifecycle owner, and each one is
        // delivered to render.
        viewModel.observe(this, ::render)
    }

    /**
     * Loading states are ignored, so the splash stays up. Every state that is not loading starts
     * the chosen screen.
     */
    private fun render(state: SplashScreenState) {
        if (state.isLoading()) {
            return
        }

        if (state.needUpdateToken()) {
            launchService(this, UpdateTokenService::class.java)
        }

        // Cleared before navigating, so the system splash is released as the next screen opens.
        keepOnScreen = false
        startActivity(buildTargetIntent(state.needShowStartScreen()))

    }

    /**
     * Branches are tried in order and the first match wins. With extras open-news-id=5 and
     * open-match-id=7, the news screen opens. showStartScreen overrides both and passes the main
     * intent to the start screen intent.
     */
    private fun buildTargetIntent(showStartScreen: Boolean) = when {
        showStartScreen -> linkBuilder.startScreenIntent(linkBuilder.mainIntent())
        intent.hasExtra(BUNDLE_KEY_OPEN_NEWS_ID) && openNewsId.isNotEmpty() -> {
            linkBuilder.newsIntent(
                id = openNewsId,
                doNotReopen = true
            )
        }
        intent.hasExtra(BUNDLE_KEY_OPEN_MATCH_ID) && openMatchId.isNotEmpty() -> {
            linkBuilder.matchIntent(
                id = openMatchId,
                doNotReopen = true,
                body = intent.getStringExtra("body") ?: ""
            )
        }
        // The second check narrows the first, so only comment_like and comment_reply routes with a
        // non-empty object_id reach this branch. Chat routes fall through to the main screen.
        isChatOrCommentNotification && isCommentNotification && objectId.isNotEmpty() -> {
            buildReplyIntent(objectId)
        }
        else -> linkBuilder.mainIntent()
    }

    override fun onPause() {
        super.onPause()
        // Logged on every pause, each time with the total time elapsed since startTime.
        trackEvent(AnalyticsEvent.TIME_ON_SPLASH.withDuration(System.currentTimeMillis() - startTime))
    }

    companion object {
        private const val BUNDLE_KEY_OPEN_MATCH_ID = "open-match-id"
        private const val BUNDLE_KEY_OPEN_NEWS_ID = "open-news-id"
        private const val BUNDLE_KEY_ROUTE_OBJECT_TYPE = "object-type"
        private const val BUNDLE_KEY_ROUTE_OBJECT_CLASS = "object_class"
        private const val BUNDLE_KEY_ROUTE_OBJECT_ID = "object_id"
        private const val BUNDLE_KEY_ROUTE_COMMENT_ID = "comment_id"
        private const val BUNDLE_KEY_ROUTE_THREAD_ID = "threadId"
        private const val BUNDLE_VALUE_ROUTE_OBJECT_TYPE_COMMENT_LIKE = "comment_like"
        private const val BUNDLE_VALUE_ROUTE_OBJECT_TYPE_COMMENT_REPLY = "comment_reply"
        private const val BUNDLE_VALUE_ROUTE_OBJECT_TYPE_CHAT_LIKE = "chat_like"
        private const val BUNDLE_VALUE_ROUTE_OBJECT_TYPE_CHAT_REPLY = "chat_reply"
    }
}
