/*
 * Hosts a web-based blog post editor in a WebView, loading a create page or, when an ID is passed
 * in the intent, an edit page for that post, with the stored session token sent as an auth header.
 * Page and HTTP events feed a progress animation, optional rotating hints and an error panel with
 * retry. The presenter is called from the page through the "Android" JavaScript bridge and calls
 * back into this activity's view methods to report saves, publishing, errors and the privacy
 * notice. Lifecycle callbacks dispatch a draft-save event to the page on pause, save and restore
 * WebView history, and stop the hint ticker.
 */
package etalon.sports.ru.blogs.create

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.animation.doOnEnd
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import dc.BlogPostPresenter
import dc.BlogPostView
import etalon.sports.ru.api.error.StringException
import etalon.sports.ru.blogs.R
import etalon.sports.ru.blogs.databinding.ActivityCreatePostBinding
import etalon.sports.ru.extension.logThrowable
import etalon.sports.ru.other.ValvorixWebView
import fc.createBlogPostModule
import gc.WysiwygJSInterface
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.MatchIntentFactory
import pd.ConfigProvider
import refresh.PullToRefreshController

@SuppressLint("SetJavaScriptEnabled")
class CreateBlogPostActivity : BaseActivity(), BlogPostView {

    /**
     * Cleared once the post is published or the editor is closed, so leaving the screen then no
     * longer dispatches a draft save to the page.
     */
    private var draftSaveOnPause = true

    /**
     * Read from preferences and sent on every page load as the X-Auth-Token header by
     * addAuthHeader.
     */
    private val sessionToken: String by preferences().stringPreference("session_token", "")
    /**
     * Team segment placed into both editor URLs.
     */
    private val team: String by preferences().stringPreference("team_endpoint", "manutd")

    /**
     * An empty ID selects create mode, which decides the editor URL and the analytics screen
     * params.
     */
    private val postId by lazy { intent.getStringExtra(ARG_BLOG_POST_ID).orEmpty() }
    private val navigator: MatchIntentFactory by inject()

    private val presenter: BlogPostPresenter by inject { parametersOf(this) }
    private val configProvider: ConfigProvider by inject()

    /**
     * Wraps the incError layout; its retry action reloads the editor from scratch, and its string
     * callback does nothing.
     */
    private val privacyPanel: PullToRefreshController by lazy {
        PullToRefreshController(
            viewBinding.incError.root,
            { reloadWebView() },
            { _: String -> },
        )
    }

    /**
     * True after the presenter reports the privacy notice and until the user closes it; setLoading
     * and refreshUi show the panel from this flag.
     */
    private var privacyVisible: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_create_post
    override fun getScreenParams(): Map<String, Any> = if (postId.isEmpty()) {
            AnalyticsScreen.POST_EDITOR_CREATE.params()
        } else {
            AnalyticsScreen.POST_EDITOR_EDIT.params(postId)
        }
    override fun getModules(): List<Module> = listOf(createBlogPostModule)

    private val viewBinding by viewBinding(ActivityCreatePostBinding::bind, R.id.create_post_root)

    private val createUrl by lazy { getString(R.string.create_blog_post_url, baseUrl(), team) }
    /**
     * Appends the ID and a trailing slash to the create URL, so post "123" opens createUrl +
     * "123/".
     */
    private val editUrl by lazy { getString(R.string.create_blog_post_url, baseUrl(), team) + postId + "/" }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * A mutable copy, because showNextHint removes each hint it shows so none repeats.
     */
    private val hints by lazy {
        resources.getStringArray(R.array.blogs_create_hint_list).toMutableList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any web setup, so the presenter is ready before the bridge and the first
        // page load use it.
        presenter.onCreate()

        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val state = savedInstanceState?.getBundle(WEB_VIEW_BUNDLE_KEY)

        val webView = viewBinding.wvWysiwyg

        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // disable debugging in Chrome DevTools
        WebView.setWebContentsDebuggingEnabled(false)

        viewBinding.ltProgressWithHint.root.layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Keeps the renderer bound to the app's priority, and the true flag waives that while
            // the view is not visible.
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                // Only failures from the valvorix.com host count as editor errors. Third-party
                // resource failures on the page are ignored, and a null URL parses to a host that
                // never matches.
                if (request?.url?.toString().isValvorixUrl) {
                    "HttpError: ${errorResponse?.statusCode}".also {
                        StringException(it).logThrowable()
                        onError(it)
                    }
                }
            }
        }

        // Registered before any page loads, so the editor's scripts can reach the presenter
        // through window.Android.
        webView.addJavascriptInterface(WysiwygJSInterface(presenter), "Android")

        webView.setup(
            this,
            object : ValvorixWebView.Listener {
                override fun onLoadingStateChanged(newProgress: Int) {
                    animateProgress(viewBinding.ltProgressWithHint.pbWysiwyg, newProgress)
                }

                override fun onHttpError(
                    errorCode: Int,
                    description: String?,
                    failedUrl: String?
                ) {
                    // Every failure is logged, but only valvorix.com URLs are tracked and switch
                    // to the error panel; a 404 there reads "HttpError: 404; <description>;
                    // <url>".
                    Log.e("AppError", "$errorCode$description$failedUrl")

                    if (failedUrl.isValvorixUrl) {
                        buildString {
                            append("HttpError: ")
                            append(errorCode)
                            append("; ")
                            append(description)
                            append("; ")
                            append(failedUrl)
                        }.also {
                            StringException(it).logThrowable()
                            onError(it)
                        }
                    }
                }
            }
        )

        // After recreation the WebView gets back its history with the auth header set, and the
        // initial load is skipped.
        if (state != null) {
            webView.addAuthHeader()
            webView.restoreState(state)
        } else {
            reloadWebView()
        }
    }

    /**
     * Starts a fresh editor session: shows the loading state, clears WebStorage for the whole app
     * plus the WebView cache and form data, then loads the URL for the current mode.
     */
    private fun reloadWebView() {
        setLoading(loading = true)

        WebStorage.getInstance().deleteAllData()

        viewBinding.wvWysiwyg.clearCache(true)
        viewBinding.wvWysiwyg.clearFormData()

        val url = when (postId.isNotEmpty()) {
            true -> editUrl
            else -> createUrl
        }

        // The header is added before loadUrl so the first request already carries the token.
        viewBinding.wvWysiwyg.addAuthHeader()
        viewBinding.wvWysiwyg.loadUrl(url)
    }

    override fun onDestroy() {
        viewBinding.wvWysiwyg.release()
        presenter.dispose()
        // Removes the pending ticker runnable, which would otherwise keep reposting itself and
        // touching views after destroy.
        stopProgressTicker()
        super.onDestroy()
    }

    override fun onPause() {
        // Dispatches the draft-save event to the page before the WebView itself is paused.
        if (draftSaveOnPause) {
            triggerDraftSave(viewBinding.wvWysiwyg)
        }

        viewBinding.wvWysiwyg.onPause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewBinding.wvWysiwyg.onResume()

        // The privacy panel is shown again here, and only while the editor is visible.
        refreshUi()
        trackScreenView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val webViewState = Bundle()
        viewBinding.wvWysiwyg.saveState(webViewState)
        // Stored under WEB_VIEW_BUNDLE_KEY, which onCreate reads back to restore history instead
        // of reloading.
        outState.putBundle(WEB_VIEW_BUNDLE_KEY, webViewState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also passed to the WebView so it can finish requests it started.
        viewBinding.wvWysiwyg.handleActivityResult(requestCode, resultCode, data)
    }

    override fun trackEvent(event: Map<String, Any>) {
        // Each event is sent together with the current screen params, so it carries create or edit
        // mode.
        getAnalytics().track(event, getScreenParams())
    }

    override fun onSaveSuccess() {
        trackEvent(AnalyticsEvent.TO_POST_EDITOR_CREATE.withText("success"))

        // The no-op script's completion callback drives the last progress step to 100% and then
        // ends the loading state.
        viewBinding.wvWysiwyg.evaluateJavascript("javascript:(function() {})()") {
            onScriptFinished(it)
        }
    }

    override fun onDraftSaved(postId: String) {
        trackEvent(AnalyticsEvent.POST_DRAFT.withValue(postId))
    }

    override fun onPostPublished(postId: String) {
        draftSaveOnPause = false
        trackEvent(AnalyticsEvent.POST_PUBLISH.withValue(postId))
        // Opens the published post and closes the editor, so going back skips the editor.
        startActivity(navigator.postIntent(postId))
        finish()
    }

    override fun closeEditor() {
        draftSaveOnPause = false
        // Posted to the UI thread, so the presenter may call this from any thread.
        runOnUiThread { onBackPressed() }
    }

    /**
     * Shows the error panel in place of the progress views and editor; the toolbar stays visible
     * so the user can leave, and the retry action reloads the editor.
     */
    override fun onError(errorMessage: String) {
        trackEvent(AnalyticsEvent.TO_POST_EDITOR_CREATE.withText(errorMessage))

        privacyPanel.show()
        viewBinding.ltProgressWithHint.root.isGone = true
        viewBinding.pbCircle.isGone = true
        viewBinding.wvWysiwyg.isInvisible = true

        stopProgressTicker()

        viewBinding.toolbar.isVisible = true
    }

    /**
     * Only sets the flag and wires the links and close button; the panel itself is shown by
     * setLoading or refreshUi.
     */
    override fun onPrivacyShown() {
        privacyVisible = true
        val privacyPanelBinding = viewBinding.incPrivacy
        privacyPanelBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        privacyPanelBinding.tvTerms.movementMethod = LinkMovementMethod.getInstance()

        privacyPanelBinding.btnClose.setOnClickListener {
            privacyVisible = false
            privacyPanelBinding.ltPrivacy.isGone = true
            // The presenter is told once the user closes the panel, after it has been hidden here.
            presenter.onPrivacyClosed()
        }
    }

    override fun hidePrivacy() {
        viewBinding.incPrivacy.ltPrivacy.isGone = true
    }

    /** The privacy panel that the user has not closed shows again over the editor, once it is loaded. */
    private fun refreshUi() {
        viewBinding.incPrivacy.ltPrivacy.isVisible = privacyVisible && viewBinding.wvWysiwyg.isVisible
    }

    private fun onScriptFinished(result: String) {
        animateProgress(viewBinding.ltProgressWithHint.pbWysiwyg, 100, false) {
            setLoading(loading = false)
        }
    }

    private fun triggerDraftSave(webView: ValvorixWebView) {
        webView.evaluateJavascript(
            "javascript:(function() {\n                    window.dispatchEvent(new Event('androidSaveDraft',  {\n                        bubbles: true,\n                    }))\n            })()"
        ) {}
    }

    private fun ValvorixWebView.addAuthHeader() {
        // Sets the header sent with requests from this WebView.
        addHeader("X-Auth-Token", sessionToken)
    }

    private val String?.isValvorixUrl: Boolean
        get() = Uri.parse(this ?: "").host == "valvorix.com"

    // The bar works in thousandths; unless told otherwise a full load stops at 95%
    // until the editor reports that it is ready.
    private fun animateProgress(
        bar: ProgressBar,
        progress: Int,
        holdBeforeEnd: Boolean = true,
        onEnd: (() -> Unit)? = null
    ) {
        // With the hold, 100 becomes 95 * 1000 = 95000; 40 always becomes 40000 whatever the flag.
        val target = (if (progress == 100 && holdBeforeEnd) progress - 5 else progress) * 1000
        val animation = ObjectAnimator.ofInt(bar, "progress", target)
        animation.duration = 1250
        animation.interpolator = AccelerateDecelerateInterpolator()
        // Listeners are removed after the end so the animator keeps no reference to the callback.
        animation.doOnEnd {
            animation.removeAllListeners()
            onEnd?.invoke()
        }
        animation.start()
    }

    private fun setLoading(loading: Boolean) {
        val viewBinding = viewBinding

        // The config chooses between the hint layout with its ticker and a plain circular spinner.
        if (configProvider.useProgressWithHints()) {
            if (loading) startProgressTicker() else stopProgressTicker()

            viewBinding.ltProgressWithHint.root.isVisible = loading
        } else {
            viewBinding.pbCircle.isVisible = loading
        }

        // Invisible keeps the WebView laid out while it loads under the progress views.
        viewBinding.wvWysiwyg.isInvisible = loading

        privacyPanel.hide()

        // The toolbar shows only while loading and is hidden once the editor is ready.
        viewBinding.toolbar.isVisible = loading

        // The privacy panel stays hidden until loading ends, and then shows only if the user has
        // not closed it.
        this.viewBinding.incPrivacy.ltPrivacy.isVisible = !loading && privacyVisible
    }

    /**
     * Picks a random hint and removes it; when the list is empty the ticker stops, so hints do not
     * cycle.
     */
    private fun showNextHint() {
        when (hints.isNotEmpty()) {
            true -> hints.random().also {
                viewBinding.ltProgressWithHint.tvHint.text = it
                hints.remove(it)
            }

            else -> stopProgressTicker()
        }
    }

    private fun startProgressTicker() {
        // The first tick runs at once, so a hint shows as soon as loading starts.
        handler.post(progressTicker)
    }

    private fun stopProgressTicker() {
        handler.removeCallbacks(progressTicker)
    }

    /**
     * Ticks once a second and shows a hint on ticks 0, 10, 20 and so on, one every ten seconds;
     * the counter is never reset, so a later loading run continues from its count.
     */
    private val progressTicker = object : Runnable {
        private val isHintTick: Boolean
            get() = ticks % 10 == 0

        private var ticks: Int = 0

        override fun run() {
            if (isHintTick) showNextHint()

            ticks++

            handler.postDelayed(this, 1000)
        }
    }

    companion object {
        /**
         * Intent extra holding the post ID for edit mode.
         */
        private const val ARG_BLOG_POST_ID = "arg_blog_post_id"
        private const val WEB_VIEW_BUNDLE_KEY = "wysiwyg_state"
    }
}
