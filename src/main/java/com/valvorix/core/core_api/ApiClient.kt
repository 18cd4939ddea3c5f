/*
 * Gathers in one interface what features need from the app core: the network dependencies, the
 * utilities API and the network settings. In ApiClientImpl, router() and navigatorHolder() come
 * from one Cicerone, so commands given to the router reach whatever navigator is set on the
 * holder. activitiesWatcher() gives the single watcher registered for the whole app.
 */
package com.valvorix.core.core_api

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.valvorix.common.common_utils.di.DiProvider
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher
import com.valvorix.core.core_network.di.NetworkComponentApi
import com.valvorix.core.core_network.di.NetworkDependencies
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsSource

/**
 * The app's entry to the server and to the app-wide services that every feature shares: the
 * network sources, the event bus, the router and the activity in the foreground.
 */
interface ApiClient : NetworkDependencies, DiProvider, NetworkSettingsSource {
    fun network(): NetworkComponentApi

    fun router(): Router

    fun navigatorHolder(): NavigatorHolder

    fun activitiesWatcher(): ActivitiesWatcher

    /** Sets the GraphQL endpoint that the next start of the app uses; empty means the default. */
    fun setEndpoint(endpoint: String)
}
