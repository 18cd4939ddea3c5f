/*
 * Declares, as one interface, what the network code takes from the app: an Android Context,
 * helpers for events, coroutine dispatchers, app type and dates, and the plain strings for
 * endpoint, session, device, push token and language.
 */
package com.valvorix.core.core_network.di

import android.content.Context
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.DispatcherProvider
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.event_mediator.EventMediator

/**
 * What the network layer needs from the app. The string functions are read on every request,
 * except endpoint(), which is read once when the client is built.
 */
interface NetworkDependencies {
    fun context(): Context

    fun eventMediator(): EventMediator

    fun dispatcherProvider(): DispatcherProvider

    fun appTypeHolder(): AppTypeHolder

    fun dateFormat(): DateFormat2

    /**
     * The GraphQL endpoint set by the user or a build; empty means defaultEndpointUrl().
     */
    fun endpoint(): String

    /**
     * Fallback for endpoint(); nothing here picks between the two, so the caller checks for empty.
     */
    fun defaultEndpointUrl(): String

    fun sessionToken(): String

    fun antiDDOSHeader(): String

    fun deviceId(): String

    fun pushToken(): String

    /**
     * Language of the content, such as "en".
     */
    fun locale(): String
}
