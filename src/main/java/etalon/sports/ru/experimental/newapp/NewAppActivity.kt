/*
 * Shows an app-update popup. onCreate tints the logo and hands the presenter a string resource to
 * load update info with. showNewAppInfo then fills the texts and wires the store button, and wires
 * the close icon only when the info is closable. Closing finishes this activity and starts the
 * pending intent from the extras, or the main intent if there is none. Screen views are tracked on
 * every resume, and the presenter is disposed in onDestroy.
 */
package etalon.sports.ru.experimental.newapp

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import af.setTintedImage

import by.kirich1409.viewbindingdelegate.viewBinding

import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.experimental.R
import etalon.sports.ru.experimental.databinding.ActivityNewAppBinding

import ff.AppUtils

import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen

import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.MatchIntentFactory
import org.koin.android.ext.android.get
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

internal class NewAppActivity : BaseActivity(), NewAppView {

    private val deepLinkBuilder: MatchIntentFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Read once from the extras on first use; null when no pending screen was passed.
     */
    private val nextIntent by lazy { intent.getParcelableExtra<Intent>("arg_next_intent") }
    private val presenter: NewAppPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Koin builds the presenter with this activity passed as its parameter.
        get { parametersOf(this) }
    }

    private val viewBinding by viewBinding(ActivityNewAppBinding::bind, R.id.l)

    /**
     * Supplies the NewAppTracking tracker module for this activity.
     */
    override fun getModules(): List<Module> =
        listOf(NewAppTracking.tracker())

    override fun getLayoutId(): Int =
        R.layout.activity_new_app

    /**
     * Popup params named app_update, attached to every event that trackEvent sends.
     */
    override fun getScreenParams(): Map<String, Any> =
        AnalyticsScreen.POPUP.params("app_update")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appLogoImageView = viewBinding.imgAppLogo
        appLogoImageView.setTintedImage(
            BaseR.drawable.w,
            0,
            ContextCompat.getColor(this, BaseR.color.a),
        )

        presenter.loadNewAppInfo(getString(BaseR.string.b))
    }

    override fun showNewAppInfo(newAppInfo: NewAppInfo) {
        viewBinding.apply {
            title.text = newAppInfo.title
            description.text = newAppInfo.description
            button.text = newAppInfo.buttonText
            button.setOnClickListener {
                trackEvent(AnalyticsEvent.UPDATE_APP.withText("to_store"))
                AppUtils.openAppOnMarket(this@NewAppActivity, newAppInfo.storeLink)
            }
            // When not closable, the icon stays hidden and gets no click listener.
            imgClose.isVisible = newAppInfo.isClosable
            if (newAppInfo.isClosable) {
                imgClose.setOnClickListener {
                    trackEvent(AnalyticsEvent.UPDATE_APP.withText("cancel"))
                    finish()
                    // Continue to the pending screen, or to the main screen when none was passed
                    if (nextIntent != null) {
                        startActivity(nextIntent)
                    } else {
                        startActivity(deepLinkBuilder.mainIntent())
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, while the activity is still alive.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    /**
     * Each event goes out with this screen's popup params from getScreenParams.
     */
    override fun trackEvent(event: Map<String, Any>) {
        getAnalytics().track(event, getScreenParams())
    }

    companion object
}
