/*
 * Shows a crash screen for the crash library, which starts this activity with its config in the
 * launch intent. If that config is missing, the activity closes at once. Otherwise it shows an
 * error message and wires two buttons: one restarts or closes the app, the other opens an email
 * chooser. The email body is built by chaining private StringBuilder extensions in a fixed order
 * over stored preference values and device fields. The screen view is reported to analytics on
 * every resume.
 */
package etalon.sports.ru.base.ui.otherView

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.base.ui.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.base.R
import etalon.sports.ru.base.ui.databinding.ActivityCrashBinding
import etalon.sports.ru.extension.appendNl
import etalon.sports.ru.extension.applyMediumTypefaceToText
import etalon.sports.ru.extension.setDrawableTop
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import org.koin.core.module.Module

class CrashActivity : BaseActivity() {

    /**
     * These three values are read from preferences and default to an empty string. Only an empty
     * user id is left out of the report; an empty token or device id is still appended.
     */
    private val userId: String by preferences().stringPreference("user_id", "")
    private val token: String by preferences().stringPreference("push_token", "")
    private val deviceId: String by preferences().stringPreference("device_id", "")
    /**
     * The binding is resolved from the crash_root view inside the popup_crash layout that
     * getLayoutId supplies.
     */
    private val viewBinding: ActivityCrashBinding by viewBinding(
        ActivityCrashBinding::bind,
        etalon.sports.ru.base.ui.R.id.crash_root
    )

    override fun getScreenParams() = AnalyticsScreen.POPUP.params("crash")

    override fun getModules(): List<Module> = emptyList()

    override fun getLayoutId() = etalon.sports.ru.base.ui.R.layout.popup_crash

    /**
     * Tags the event with this popup's screen params, so events from the companion helpers are
     * attributed to the crash screen.
     */
    fun sendEvent(event: Map<String, Any>) {
        getAnalytics().track(event, getScreenParams())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null config means the activity was not started by the crash library with its extras,
        // so there are no details to act on.
        val errorDetails = CustomActivityOnCrash.getConfigFromIntent(intent)
        if (errorDetails == null) {
            finish()
            // Returning here keeps the later button wiring from using a null config.
            return
        }
        // The restart button restarts the app only when the config shows it and names the activity
        // to restart; in every other case it closes the app.
        if (errorDetails.isShowRestartButton && errorDetails.restartActivityClass != null) {
            viewBinding.restart.setOnClickListener { onDetailsClicked(this, errorDetails) }
        } else {
            viewBinding.restart.setOnClickListener { onRestartClicked(this, errorDetails) }
        }
        val title = getString(R.string.error_server_title)
        // The title is appended first and then given a medium typeface, followed by a newline and
        // the update hint.
        viewBinding.message.text = SpannableStringBuilder()
                .append(title)
                .applyMediumTypefaceToText(title)
                .appendNl()
                .append(getString(R.string.check_updates))
        viewBinding.message.setDrawableTop(R.drawable.ic_status_error)
        // This sends the report email and, when allowed, an analytics event.
        viewBinding.button.setOnClickListener { sendErrorEmail(this, errorDetails) }
    }

    override fun onResume() {
        super.onResume()
        // Because tracking happens in onResume, returning from the email chooser reports the
        // screen view again.
        trackScreenView()
    }

    @Suppress("CyclomaticComplexMethod")
    private fun buildReportText() = StringBuilder()
        .appendNewLines()
        .appendToken()
        .appendDeviceId()
        .appendUserId()
        .appendAppId()
        .appendAppVersion()
        .appendDeviceInfo()
        .appendOsVersion()
        .toString()

    private fun StringBuilder.appendNewLines() = this.also {
        it.append("\n")
        it.append("\n")
    }

    private fun StringBuilder.appendUserId() = this.also {
        // For example, a stored user id of "" adds nothing here.
        if (userId.isNotEmpty()) {
            it.append(getString(R.string.user_id, userId))
        }
    }

    private fun StringBuilder.appendAppId() =
        this.also { it.append(getString(R.string.application_id, getString(R.string.app_id))) }

    private fun StringBuilder.appendAppVersion() = this.also { it.append(getString(R.string.application_version, "3.7.2")) }

    private fun StringBuilder.appendToken() = this.also { it.append(getString(R.string.support_token, token)) }

    private fun StringBuilder.appendDeviceId() = this.also { it.append(getString(R.string.support_device_id, deviceId)) }

    /**
     * Manufacturer and model come from the running device's Build fields.
     */
    private fun StringBuilder.appendDeviceInfo() = this.also { it.append(getString(R.string.device, Build.MANUFACTURER, Build.MODEL)) }

    private fun StringBuilder.appendOsVersion() = this.also { it.append(getString(R.string.android_version, Build.VERSION.RELEASE)) }

    private fun getEmailSubject() = getString(R.string.report_email_subject, getString(R.string.app_name))

    private fun getSupportEmails() = arrayOf("helpdesk@crashmail.example")

    companion object {

        // The companion helpers receive the activity explicitly; with(activity) gives them access
        // to its private report and email builders.
        private fun sendErrorEmail(activity: CrashActivity, errorDetails: CaocConfig) {
            with(activity) {
                // The analytics event is sent only when the config shows error details; the email is
                // composed either way.
                if (errorDetails.isShowErrorDetails) {
                    // The event text is the library's full error details read from the launch
                    // intent.
                    sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)))
                }
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, getSupportEmails())
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getEmailSubject())
                emailIntent.putExtra(Intent.EXTRA_TEXT, buildReportText())
                // The mailto: data with ACTION_SENDTO limits the chooser to apps that handle
                // email.
                emailIntent.data = Uri.parse("mailto:")
                startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)))
            }
        }

        // The library restarts the app using the restartActivityClass from the config.
        private fun onDetailsClicked(activity: CrashActivity, errorDetails: CaocConfig) =
                CustomActivityOnCrash.restartApplication(activity, errorDetails)

        // The library closes the app using the same config.
        private fun onRestartClicked(activity: CrashActivity, errorDetails: CaocConfig) =
                CustomActivityOnCrash.closeApplication(activity, errorDetails)
    }
}
