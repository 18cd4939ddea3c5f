/*
 * Holds plain methods that hand out the network component, build a push provider and read the
 * analytics tracker; the factory classes call these methods.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_main.push.PushProvider
import com.valvorix.common.common_utils.di.DiProvider
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.di.NetworkComponentApi
import com.valvorix.core.core_settings.di.SettingsComponent

/**
 * The network, push data and analytics that the common main component shares with the app.
 */
class CommonAppModule {
    @Suppress("UNUSED_PARAMETER")
    fun networkApi(network: NetworkComponentApi, resultHandler: ResultHandler) = network

    /**
     * Builds a new PushProvider on every call from the network, utils and settings components.
     */
    fun dataSource(network: NetworkComponentApi, utils: DiProvider, settings: SettingsComponent) = PushProvider(network, utils, settings)

    @Suppress("UNUSED_PARAMETER")
    fun analyticsTracker(context: Context, analyticsInteractor: AnalyticsInteractor) = analyticsInteractor.analytics.tracker
}
