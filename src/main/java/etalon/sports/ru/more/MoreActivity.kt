/*
 * Builds a settings-style screen whose rows lead to other screens, clear cached files and
 * databases, compose a support email, and sign the user out of Google and Facebook. Two counters
 * kept in preferences track taps and long presses: one opens a developer screen, and the other
 * flips a stored ads flag. When the developer or language screen returns RESULT_OK, databases
 * whose names contain "news" are deleted and the process restarts after a short delay on the main
 * handler. The activity serves as the view for the injected auth, logout and tracking interactors,
 * which report back through the overridden view methods.
 */
package etalon.sports.ru.more

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import auth.authDataModule
import auth.authModule
import authuser.AuthInteractor
import authuser.AuthUserView
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.MatchIntentFactory
import browser.CustomTabLauncher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.extension.loadRoundedImage
import etalon.sports.ru.more.databinding.ActivityMoreBinding
import etalon.sports.ru.user.R as UserR
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.ui.UserEditActivity
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.languageTitle
import logout.LogoutView
import logout.UserInteractor
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import tracking.TrackingPresenter
import tracking.TrackingView
import etalon.sports.ru.user.module.userDataModule
import etalon.sports.ru.user.module.userDomainModule
import etalon.sports.ru.user.module.userModule
import java.util.ArrayList
import kotlin.system.exitProcess

class MoreActivity : BaseActivity(), AuthUserView, LogoutView, TrackingView {

    /**
     * Read-only preference that defaults to empty; appendUserId leaves the support email without a
     * user line when it is empty.
     */
    private val userId by preferences().stringPreference(KEY_USER_ID, "")

    /**
     * Kept in preferences, so the count carries over between visits; starting from the default of
     * 1, the third long press reaches 4 and gives the first toggle.
     */
    private var disableCountAds by preferences().intPreference("disable_count_ads", 1)

    private var isAdDisabled by preferences().booleanPreference("is_ad_disabled", false)

    private val token by preferences().stringPreference("push_token", "")

    private val deviceId by preferences().stringPreference(KEY_DEVICE_ID, "")

    /**
     * One persisted counter shared by onVersionClick and onDeveloperClick, so taps on either row
     * move both toward the next multiple of ten.
     */
    private var developerMode by preferences().intPreference("developer_mode", 1)

    private val navigator: MatchIntentFactory by inject()

    /**
     * Built on first use, which only happens in signOutGoogle when a Google account is already
     * signed in.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID")
            .build()
        GoogleSignIn.getClient(this, gso)
    }

    /**
     * Koin resolves this lazily on first access and passes the activity as the parameter, so the
     * interactor reports back through the AuthUserView methods.
     */
    private val authInteractor: AuthInteractor by inject { parametersOf(this) }

    private val userInteractor: UserInteractor by inject { parametersOf(this) }

    private val analytics: TrackingPresenter by inject { parametersOf(this) }

    /**
     * Binds to the view with id more_layout inside the layout set by getLayoutId.
     */
    private val viewBinding by viewBinding(ActivityMoreBinding::bind, R.id.more_layout)

    private val progressDialog by lazy {
        CustomTabLauncher(this).apply {
            setToolbarColor(ContextCompat.getColor(this@MoreActivity, BaseR.color.colorPrimary))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_more

    override fun getScreenParams(): Map<String, Any> = AnalyticsScreen.SETTINGS.params()

    override fun getModules(): List<Module> {
        return listOf(authModule, authDataModule, userModule, userDataModule, userDomainModule)
    }

    override fun showLoadError() {
        Toast.makeText(this, getString(BaseR.string.error_network), Toast.LENGTH_SHORT).show()
    }

    override fun trackEvent(event: Map<String, Any>) {
        getAnalytics().track(event, getScreenParams())
    }

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            moreNavigateBack.setNavigationOnClickListener(::onNavigateBack)
            moreAbout.setOnClickListener(::openAboutPage)
            moreSettings.setOnClickListener(::openSettingsPage)
            moreClearCache.setOnClickListener(::onClearCacheClick)
            morePrivacy.setOnClickListener(::onPrivacyClick)
            moreVersion.setOnClickListener(::onVersionClick)
            hideAboutInfo()

            // languages splits "en" into a single entry, so the size check is false and the
            // language row stays hidden.
            containerLang.isVisible = languages.size > 1
            containerLang.setOnClickListener(::onLanguageClick)
            txtLanguage.text = languageTitle(this@MoreActivity, languageCode())

            moreSupport.setOnClickListener(::onSupportClick)
            moreVersion.setOnLongClickListener(::onDeveloperLongClick)
            moreDeveloper.setOnClickListener(::onDeveloperClick)
            // The edit row opens UserEditActivity directly without going through the navigator.
            itemUserEdit.setOnClickListener { startActivity(Intent(this@MoreActivity, UserEditActivity::class.java)) }
        }
        // The logout row gets no click listener here; it only gets one if the interactor calls
        // bindClicks.
        authInteractor.loadUser()
        userInteractor.checkAuthorization()
    }

    override fun onDestroy() {
        analytics.detach()
        userInteractor.detach()
        // Removing the callback here means a restart still waiting out its 300 ms delay is dropped
        // if the activity is destroyed first.
        handler.removeCallbacks(restartRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        analytics.resume()
    }

    /**
     * A null user hides the edit row and its divider; this method never shows them again, so the
     * screen stays in that state until it is recreated.
     */
    override fun showUser(userAuthorized: UserAuthorizedModel?) {
        with(viewBinding) {
            if (userAuthorized != null) {
                imgAvatarSettings.loadRoundedImage(
                    userAuthorized.avatarUrl,
                    UserR.drawable.ic_placeholder_avatar
                )
            } else {
                itemUserEdit.isGone = true
                dividerBottomAvatar.isGone = true
            }
        }
    }

    override fun bindClicks() {
        viewBinding.txtLogout.setOnClickListener(::onLogoutClick)
    }

    override fun hideLogoutViews() {
        viewBinding.txtLogout.isGone = true
        viewBinding.dividerTop.isGone = true
    }

    /**
     * The coroutine signs out of Google first and then Facebook, each on the IO dispatcher, and
     * returns to Main; both helpers always return true, so the screen closes once both finish.
     */
    override fun onLogOut() {
        trackEvent(AnalyticsEvent.SIGN_OUT.params())
        GlobalScope.launch(Dispatchers.Main) {
            val gSignedOut = withContext(Dispatchers.IO) { signOutGoogle() }
            val fbSignedOut = withContext(Dispatchers.IO) { logOutFacebook() }
            if (fbSignedOut && gSignedOut) {
                onBackPressed()
            }
        }
    }

    /**
     * Both the language screen and the developer screen report here. Only RESULT_OK purges the
     * databases whose names contain "news" and schedules the restart.
     */
    private fun onRestartResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            deleteDatabasesContaining(this, "news")
            handler.postDelayed(restartRunnable, 300)
        }
    }

    private fun onNavigateBack(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    private fun openAboutPage(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(navigator.aboutIntent())
    }

    private fun openSettingsPage(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(navigator.settingsIntent())
    }

    private fun onLogoutClick(@Suppress("UNUSED_PARAMETER") view: View) {
        userInteractor.logout()
    }

    private fun onClearCacheClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showClearCacheDialog()
    }

    private fun onPrivacyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        progressDialog.openUrl("https://app.example/en/privacy/")
        trackEvent(AnalyticsEvent.TO_PRIVACY_POLICY.params())
        getAnalytics().trackScreen(AnalyticsScreen.LEGAL_PRIVACY.params())
    }

    private fun onVersionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The persisted value is incremented before the check, so from the default of 1 the ninth
        // tap gives 10 and launches the developer screen.
        developerMode++
        // every tenth tap opens the developer screen and waits for its result
        if (developerMode % 10 == 0) {
            activityLauncher.launch(navigator.developerIntent())
        } else {
            startActivity(navigator.appInfoIntent())
        }
    }

    private fun onLanguageClick(@Suppress("UNUSED_PARAMETER") view: View) {
        activityLauncher.launch(navigator.languageIntent())
    }

    /**
     * Returning true consumes the long press, so the version row's normal click handler does not
     * also fire.
     */
    private fun onDeveloperLongClick(@Suppress("UNUSED_PARAMETER") view: View): Boolean {
        disableCountAds += 1
        // every fourth long press toggles the ads switch
        if (disableCountAds % 4 == 0) {
            isAdDisabled = !isAdDisabled
            Toast.makeText(
                this,
                if (isAdDisabled) "\uD83D\uDE01" else "\uD83D\uDE21",
                Toast.LENGTH_SHORT
            ).show()
        }
        return true
    }

    /**
     * Shares developerMode with onVersionClick, so hitting a multiple of ten here only shows a
     * toast and logs an event; it opens nothing.
     */
    private fun onDeveloperClick(@Suppress("UNUSED_PARAMETER") view: View) {
        developerMode += 1
        if (developerMode % 10 == 0) {
            Toast.makeText(this, "\uD83D\uDE01", Toast.LENGTH_SHORT).show()
            trackEvent(AnalyticsEvent.DEVELOPER_MODE_ACTION.params())
        }
    }

    private fun onSupportClick(@Suppress("UNUSED_PARAMETER") view: View) {
        trackEvent(AnalyticsEvent.SUPPORT.params())
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; recipients,
        // subject and body come from the extras.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            putExtra(Intent.EXTRA_EMAIL, supportEmails)
            putExtra(Intent.EXTRA_SUBJECT, supportSubject)
            putExtra(Intent.EXTRA_TEXT, supportBody)
            data = Uri.parse("mailto:")
        }
        startActivity(Intent.createChooser(intent, getString(R.string.send_mail)))
    }

    /**
     * Tied to the main looper, so the restart runs on the UI thread after the delay.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var restartRunnable = Runnable { restartApp() }

    /**
     * Registered in a property initializer, which runs at construction, before the activity
     * starts, as the result API requires.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onRestartResult)

    private val languages: List<String>
        get() = "en".split(",")

    private val supportEmails: Array<String>
        get() = arrayOf("support@app.example")

    private val supportSubject: String
        get() = getString(R.string.more_support_subject,
            getString(BaseR.string.app_name)
        )
    /**
     * The body opens with two empty lines, followed by the push token, device id, optional user
     * id, app id, app version, device model and OS version, in that order.
     */
    private val supportBody: String
        get() = StringBuilder().apply {
            appendNewLines()
            appendPushToken()
            appendDeviceId()
            appendUserId()
            appendAppId()
            appendAppVersion()
            appendDeviceModel()
            appendOsVersion()
        }.toString()

    // relaunches the app in a fresh task and ends the current process
    private fun restartWithIntent(activity: Activity, intent: Intent) {
        // These flags clear the current task and start the launch intent as the root of a new one.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        // An intent with an explicit component is also marked as a MAIN/LAUNCHER intent, matching
        // how the launcher starts the app.
        if (intent.component != null) {
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // Finish and start come before killing the process, so the new activity is already
        // requested when the process ends.
        activity.finish()
        activity.startActivity(intent)
        killProcess()
    }

    /**
     * If the package manager returns no launch intent, nothing happens and the current process
     * keeps running.
     */
    private fun restartApp() {
        val packageName = this.packageName
        packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
            restartWithIntent(this, intent)
        }
    }

    /**
     * exitProcess is reached only if killProcess returns without ending the process.
     */
    private fun killProcess() {
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }

    private fun showClearCacheDialog() {
        trackEvent(AnalyticsEvent.CLEAR_CACHE.withAction("show"))
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.clear_image_cache_request))
            .setPositiveButton(getString(R.string.yes_msg), ::onClearCacheAccepted)
            .setNegativeButton(getString(R.string.no_msg), ::onClearCacheCancelled)
            .show()
    }

    private fun onClearCacheAccepted(dialogInterface: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
        clearCache()
        trackEvent(AnalyticsEvent.CLEAR_CACHE.withAction("accept"))
        dialogInterface.dismiss()
    }

    private fun onClearCacheCancelled(dialogInterface: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
        trackEvent(AnalyticsEvent.CLEAR_CACHE.withAction("cancel"))
        dialogInterface.dismiss()
    }

    /**
     * Wider than the restart purge: this deletes the whole cache directory and every database, not
     * only the ones matching "news".
     */
    private fun clearCache() {
        cacheDir.deleteRecursively()
        deleteAllDatabases(this)
    }

    /**
     * Calls logOut only when a current token exists and has not expired, and returns true in every
     * case.
     */
    private fun logOutFacebook(): Boolean {
        AccessToken.getCurrentAccessToken()?.let {
            if (!it.isExpired) {
                LoginManager.getInstance().logOut()
            }
        }
        return true
    }

    /**
     * Returns true whether or not a Google account was signed in.
     */
    private fun signOutGoogle(): Boolean {
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            googleSignInClient.signOut()
        }
        return true
    }

    /**
     * Adds two line breaks and returns the builder, so the calls in supportBody can be chained in
     * order.
     */
    private fun StringBuilder.appendNewLines(): StringBuilder {
        appendLine()
        return appendLine()
    }

    private fun StringBuilder.appendPushToken(): StringBuilder {
        return append(getString(R.string.more_support_token, token))
    }

    private fun StringBuilder.appendDeviceId(): StringBuilder {
        return append(getString(R.string.more_support_device_id, deviceId))
    }

    /**
     * With the default empty userId nothing is appended, and the builder is returned unchanged.
     */
    private fun StringBuilder.appendUserId(): StringBuilder {
        if (userId.isNotEmpty()) {
            append(getString(R.string.support_sports_mail_user_id, userId))
        }
        return this
    }

    private fun StringBuilder.appendAppId(): StringBuilder {
        return append(
            getString(R.string.support_sports_mail_app_id,
                getString(BaseR.string.app_id)
            )
        )
    }

    private fun StringBuilder.appendAppVersion(): StringBuilder {
        return append(getString(R.string.support_sports_mail_app_version,
            BuildConfig.VERSION_NAME
        ))
    }

    private fun StringBuilder.appendDeviceModel(): StringBuilder {
        return append(getString(R.string.support_sports_mail_device_model, Build.MANUFACTURER, Build.MODEL))
    }

    private fun StringBuilder.appendOsVersion(): StringBuilder {
        return append(getString(R.string.support_sports_mail_os_version, Build.VERSION.RELEASE))
    }

    /**
     * Removes each name in databaseList through deleteDatabase, which also deletes that database's
     * helper files.
     */
    private fun deleteAllDatabases(context: Context) {
        for (s in context.databaseList()) {
            context.deleteDatabase(s)
        }
    }

    /**
     * The match uses case-sensitive String.contains: with "news", a database named news_cache.db
     * is deleted but News.db is kept.
     */
    private fun deleteDatabasesContaining(context: Context, substring: String) {
        val strings = context.databaseList()
        val matching = ArrayList<String>()
        for (s in strings) {
            if (s.contains(substring)) {
                matching.add(s)
            }
        }
        for (s in matching) {
            context.deleteDatabase(s)
        }
    }

    /**
     * Called from onCreate, so the about-info text is always hidden when the screen first appears.
     */
    private fun hideAboutInfo() {
        viewBinding.txtAboutInfo.isGone = true
    }

    companion object {

        /**
         * Preference keys for the read-only user id and device id that appear in the support email
         * body.
         */
        private const val KEY_USER_ID = "user_id"

        private const val KEY_DEVICE_ID = "device_id"
    }
}
