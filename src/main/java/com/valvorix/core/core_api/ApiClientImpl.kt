/*
 * Builds the app's core services once per instance and serves them through ApiClient. The plain
 * utilities are made at construction; the network component waits for the first network() call and
 * receives this object as its dependencies. Stored strings come from the private network_settings
 * preferences, where a missing key reads as an empty string.
 */
package com.valvorix.core.core_api

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.github.terrakok.cicerone.Cicerone
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.language.LanguageHelper
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher
import com.valvorix.core.core_network.di.NetworkComponent

/**
 * Keeps the session and push tokens in its own preferences; the network component is built on
 * first use.
 */
class ApiClientImpl(
    context: Context,
    private val defaultEndpointUrl: String,
    val userAgent: String,
    val appVersion: String,
    private val appTypeHolder: AppTypeHolder,
) : ApiClient {
    /**
     * Property initializers run from top to bottom, so this application context must be set before
     * activitiesWatcher uses it below.
     */
    private val context = context.applicationContext
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val eventMediator = EventMediator()
    private val screensCounter = ScreensCounter()
    private val dispatchers = CommonCoroutineDispatchers()
    private val cicerone = Cicerone.create()
    /**
     * this.context is the application context, because in initializers a bare context means the
     * constructor parameter, which can be any Context. The cast needs the application context to
     * be an Application. Since registration happens at construction, the watcher sees only the
     * activities resumed after it.
     */
    private val activitiesWatcher = ActivitiesWatcher().also {
        (this.context as Application).registerActivityLifecycleCallbacks(it)
    }
    /**
     * by lazy runs NetworkComponent.create once, on the first network() call, and is synchronized
     * by default, so concurrent first calls share one component.
     */
    private val network by lazy { NetworkComponent.create(this) }

    override fun network() = network
    override fun router() = cicerone.router
    override fun navigatorHolder() = cicerone.getNavigatorHolder()
    override fun activitiesWatcher() = activitiesWatcher
    override fun context(): Context = context
    override fun eventMediator() = eventMediator
    /**
     * The same instance as eventMediator(), so both interfaces share one bus.
     */
    override fun getEventMediator() = eventMediator
    override fun getScreensCounter() = screensCounter
    override fun dispatcherProvider() = dispatchers
    override fun appTypeHolder() = appTypeHolder
    /**
     * A new formatter on each call; it holds no state of its own, so any instance gives the same
     * text.
     */
    override fun dateFormat() = DateFormat2()
    /**
     * Empty until setEndpoint stores a value; ApiClient treats empty as the default endpoint.
     */
    override fun endpoint() = value(KEY_ENDPOINT)
    override fun defaultEndpointUrl() = defaultEndpointUrl
    override fun sessionToken() = value(KEY_SESSION_TOKEN)
    override fun antiDDOSHeader() = value(KEY_ANTI_DDOS)
    override fun pushToken() = value(KEY_PUSH_TOKEN)
    /**
     * Only the language part: a German locale for Germany gives "de".
     */
    override fun locale(): String = LanguageHelper.getLocale().language

    /**
     * Settings.Secure.getString gives null when there is no value, which becomes "" here.
     */
    override fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    override fun setSubscriptionActive(active: Boolean) {
        // apply updates the preferences in memory at once and writes them to disk in the
        // background.
        preferences.edit().putBoolean(KEY_SUBSCRIPTION_ACTIVE, active).apply()
    }

    override fun setSessionToken(token: String) {
        preferences.edit().putString(KEY_SESSION_TOKEN, token).apply()
    }

    override fun setEndpoint(endpoint: String) {
        preferences.edit().putString(KEY_ENDPOINT, endpoint).apply()
    }

    /**
     * A missing key gives "" rather than null, so callers check for an empty string.
     */
    private fun value(key: String) = preferences.getString(key, null).orEmpty()

    private companion object {
        const val PREFERENCES = "network_settings"
        const val KEY_ENDPOINT = "endpoint"
        const val KEY_SESSION_TOKEN = "session_token"
        const val KEY_ANTI_DDOS = "anti_ddos"
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_SUBSCRIPTION_ACTIVE = "subscription_active"
    }
}
