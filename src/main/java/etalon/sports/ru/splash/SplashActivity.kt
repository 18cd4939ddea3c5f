/*
 * Runs at app launch to record session counters in preferences, report analytics and pick the
 * first screen to open. onCreate bumps the session count and may start the token service. It also
 * passes the screen size to the view model and stores the first-session time. When openNextScreen
 * is called, the view model receives resolveLaunchIntent as a lambda, and launchIntent starts the
 * chosen Intent. The push-notification extras are each read lazily from the launch Intent and
 * steer that choice. Analytics record a screen view on resume and the time spent on the splash
 * screen on pause.
 */
package etalon.sports.ru.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.config.AppConfig
import etalon.sports.ru.config.OnConfigLoadedListener
import etalon.sports.ru.extension.launchService
import etalon.sports.ru.extension.setLocaleDateFormat
import etalon.sports.ru.notification.UpdateTokenService
import etalon.sports.ru.other.ScreenUtils
import etalon.sports.ru.splash.databinding.ActivitySplashBinding
import etalon.sports.ru.splash.module.splashModule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class SplashActivity : BaseActivity(), SplashView {

    companion object

    /**
     * An empty token stands for no stored push token, and onCreate checks for it.
     */
    private val token by preferences().stringPreference("push_token", "")
    private var timeFirstSession by preferences().longPreference("time_of_first_session", 0L)
    private var countSessions by preferences().intPreference("count_sessions", 0)
    /**
     * Taken when the activity object is constructed, so elapsedTime counts from then rather than
     * from onCreate.
     */
    private val startTimeMillis = System.currentTimeMillis()

    private val viewBinding by viewBinding(ActivitySplashBinding::bind, R.id.splash_container)
    override fun getScreenParams(): Map<String, Any> = AnalyticsScreen.SPLASH.params()

    private val viewModel: SplashViewModel by inject {
        parametersOf(this)
    }

    private val navigator: MatchIntentFactory by inject()

    /**
     * The branches are checked in order and the first match wins, so a required intro overrides
     * any push extras. An extra that is present but empty fails its branch and lets the next one
     * be tried. For example, open-news-id "" with open-match-id "42" opens match 42.
     */
    private fun resolveLaunchIntent(): Intent {
        return when {
            AppConfig.isIntroRequired() -> navigator.introIntent(navigator.mainIntent())
            hasOpenNews() && newsIdFromIntent.isNotEmpty() -> createNewsIntent(newsIdFromIntent)
            hasOpenMatch() && matchIdFromIntent.isNotEmpty() -> createMatchIntent(matchIdFromIntent)
            // Only comment_like and comment_reply get this far, so chat_like or chat_reply with an
            // object_id falls through to the main screen.
            isChatOrCommentAction() && isCommentAction() && objectIdFromIntent.isNotEmpty() -> {
                createCommentIntent(objectIdFromIntent)
            }
            else -> createDefaultIntent()
        }
    }

    private val matchIdFromIntent: String by lazy {
        intent.getStringExtra("open-match-id") ?: ""
    }

    private val newsIdFromIntent: String by lazy {
        intent.getStringExtra("open-news-id") ?: ""
    }

    private val objectTypeFromIntent: String? by lazy {
        intent.getStringExtra("object-type")
    }

    private val objectClassFromIntent: String? by lazy {
        intent.getStringExtra("object_class")
    }

    private val objectIdFromIntent: String by lazy {
        intent.getStringExtra("object_id") ?: ""
    }

    private val commentIdFromIntent: String? by lazy {
        intent.getStringExtra("comment_id")
    }

    private val threadIdFromIntent: String? by lazy {
        intent.getStringExtra("threadId")
    }

    private fun hasOpenMatch() = intent.hasExtra("open-match-id")

    private fun hasOpenNews() = intent.hasExtra("open-news-id")

    private fun isCommentAction() = objectTypeFromIntent == "comment_like" || objectTypeFromIntent == "comment_reply"

    private fun isChatOrCommentAction() = objectTypeFromIntent == "chat_like" ||
            objectTypeFromIntent == "chat_reply" ||
            objectTypeFromIntent == "comment_like" ||
            objectTypeFromIntent == "comment_reply"

    private fun createDefaultIntent(): Intent {
        val intent = navigator.mainIntent()
        return intent
    }

    private fun createCommentIntent(objectId: String): Intent {
        // valueOf is case-sensitive, so an object_class that is not exactly an ObjectType constant
        // name becomes UNKNOWN instead of throwing.
        val objectType = if (objectClassFromIntent != null) {
            runCatching {
                ObjectType.valueOf(
                    objectClassFromIntent ?: ""
                )
            }.getOrDefault(ObjectType.UNKNOWN)
        } else ObjectType.UNKNOWN

        // Only a reply counts as a mention. A like opens the comments with isMentioned false.
        val isMentioned = objectTypeFromIntent == "comment_reply"
        return navigator.commentsIntent(
            objectType,
            objectId,
            threadIdFromIntent,
            commentIdFromIntent,
            isMentioned,
            openFromNotification = true,
            pushType = objectTypeFromIntent
        )
    }

    /**
     * Создание Intent для перехода на матч.
     */
    private fun createMatchIntent(matchId: String): Intent {
        // The push body goes to the match screen, with an empty string when the extra is absent.
        val matchIntent = navigator.matchIntent(matchId, true, intent.getStringExtra("body") ?: "")
        return matchIntent
    }

    /**
     * Создание Intent для перехода на новость.
     */
    private fun createNewsIntent(newsId: String): Intent {
        val newsIntent = navigator.newsIntent(newsId, true)
        return newsIntent
    }

    override fun getModules(): List<Module> {
        return listOf(splashModule(), etalon.sports.ru.comment.module.commentModule)
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * resolveLaunchIntent is passed as a lambda, so the extras and AppConfig are checked only when
     * the view model runs it.
     */
    override fun openNextScreen() {
        viewModel.navigateNext {
            resolveLaunchIntent()
        }
    }

    override fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun trackEvent(event: Map<String, Any>) {
        getAnalytics().track(event, getScreenParams())
    }

    /**
     * Each pause reports the total time since construction, so a second pause reports a larger
     * value that includes the first.
     */
    private val elapsedTime: Long
        get() = System.currentTimeMillis() - startTimeMillis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The count starts at 0 in preferences, so the first launch stores 1.
        countSessions = countSessions + 1
        setupProgressBar()
        // The service never starts on the first launch. From the second launch on, it starts
        // whenever no push token is stored.
        if (token.isEmpty() && countSessions > 1) {
            launchService(UpdateTokenService::class.java)
        }
        viewModel.setScreenSize(getScreenSize())
        saveFirstSessionTime()
        setLocaleDateFormat(SimpleDateFormat("", Locale(languageCode())))
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        trackEvent(AnalyticsEvent.TIME_ON_SPLASH.withValue(elapsedTime))
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    private fun setupProgressBar() {
        with(viewBinding) {
            with(progressSplash) {
                // The bottom margin is a sixth of the screen height; for example, a height of 1920
                // gives 320 px.
                layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    setMargins(
                        0,
                        0,
                        0,
                        ((ScreenUtils.screenHeight().toFloat()) / 6).toInt()
                    )
                }
            }
            // If the config is not loaded yet, visibility is set from a listener that runs once
            // loading finishes.
            if (AppConfig.isLoaded()) {
                progressSplash.visibility =
                    if (AppConfig.isSplashProgressEnabled()) View.VISIBLE else View.GONE
            } else {
                AppConfig.addOnLoadedListener(object : OnConfigLoadedListener {
                    override fun onLoaded() {
                        progressSplash.visibility =
                            if (AppConfig.isSplashProgressEnabled()) View.VISIBLE else View.GONE
                    }
                })
            }
        }
    }

    private fun getScreenSize(): String {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // The size is sent as width by height in pixels, for example "1080x1920".
        return "${width}x$height"
    }

    /**
     * Сохранить в настройках время первой сессии.
     * Если сессия не первая, сохраняется время на 100 дней раньше текущего.
     */
    private fun saveFirstSessionTime() {
        // The value is written only while it is still 0, so it is set once. On launch 1 it is the
        // current time. On any later launch it is the current time minus 100 days, which is
        // 8,640,000,000 ms earlier.
        if (timeFirstSession == 0L) {
            timeFirstSession = if (countSessions == 1) Date().time else Date().time - TimeUnit.DAYS.toMillis(100)
        }
    }
}
