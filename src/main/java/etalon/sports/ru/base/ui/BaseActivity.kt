/*
 * Gives each older screen one start-up order: its Koin modules are loaded, then the activity is
 * created, then its layout is set from getLayoutId. Analytics, preferences and the API root are
 * resolved from Koin on every call. Every tracked event or screen view carries the map from
 * getScreenParams. The one-time match subscription offer keeps its flag in the preferences.
 */
package etalon.sports.ru.base.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.valvorix.common.common_utils.language.LanguageHelper
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.base.R
import etalon.sports.ru.base.module.API_ROOT
import org.koin.android.ext.android.get
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import vi.MainPreferences

/**
 * The base of the older screens: loads the screen's Koin modules, sets its layout and reports its
 * events and views, with its screen params, to the app's analytics.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * The delegate is built when the activity is constructed, so MainPreferences must come from
     * modules that are already loaded, not from getModules. A value of 0 means the offer has not
     * been shown yet.
     */
    private var matchSubscriptionOffered by preferences().intPreference("match_subscription_offered", 0)

    abstract fun getLayoutId(): Int

    open fun getModules(): List<Module> = emptyList()

    open fun getScreenParams(): Map<String, Any> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before super.onCreate so that fragments restored there can resolve the screen's
        // objects.
        loadKoinModules(getModules())
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    /** Adds [fragment] to [containerId]; a restored screen has its fragments back already. */
    fun addFragment(containerId: Int, fragment: Fragment, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }

    fun getAnalytics(): Analytics = get()

    open fun trackEvent(event: Map<String, Any>) = getAnalytics().track(event, getScreenParams())

    fun trackScreenView() = getAnalytics().trackScreen(getScreenParams())

    fun preferences(): MainPreferences = get()

    fun baseUrl(): String = get(API_ROOT)

    fun languageCode(): String = LanguageHelper.getLocale().language

    /**
     * Offers the match subscription once; accepting opens the app's subscription screen.
     */
    fun onShowDialogTryMatchSubscription() {
        // The flag is stored before the dialog shows, so cancelling or dismissing it also uses up
        // the one offer.
        if (matchSubscriptionOffered > 0) return
        matchSubscriptionOffered = 1
        AlertDialog.Builder(this)
            .setMessage(R.string.try_match_subscription)
            .setPositiveButton(R.string.try_match_subscription_open) { _, _ ->
                startActivity(get<MatchIntentFactory>().subscriptionIntent())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
