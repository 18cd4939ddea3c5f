/*
 * Supplies one OkHttp interceptor that copies a fixed set of session, device, locale and app
 * headers onto each outgoing request. The values come from lambdas called on every request, plus
 * the appType name and the context's package name. The request is rebuilt with them before it is
 * passed down the chain.
 */
package com.valvorix.core.core_network.interceptor

import android.content.Context
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_utils.coroutines.DispatcherProvider
import com.valvorix.common.common_utils.event_mediator.EventMediator
import okhttp3.Interceptor

/**
 * Each request reads the providers again, so a new session or push token applies to the next
 * request. A header whose value is empty is left out.
 */
class HeaderInterceptorProviderImpl(
    private val context: Context,
    private val sessionTokenProvider: () -> String,
    private val antiDDOSHeaderProvider: () -> String,
    private val deviceIdProvider: () -> String,
    private val pushTokenProvider: () -> String,
    private val localeProvider: () -> String,
    private val eventMediator: EventMediator,
    private val dispatcherProvider: DispatcherProvider,
    private val appType: AppType,
) : HeaderInterceptorProvider {

    /**
     * linkedMapOf keeps the listed order, so the providers are called and the headers added in
     * that order. An exception from a provider leaves the interceptor before anything is sent.
     */
    override val interceptor: Interceptor =
        Interceptor { chain ->
            val headers = linkedMapOf(
                HEADER_SESSION_TOKEN to sessionTokenProvider(),
                HEADER_ANTI_DDOS to antiDDOSHeaderProvider(),
                HEADER_DEVICE_ID to deviceIdProvider(),
                HEADER_PUSH_TOKEN to pushTokenProvider(),
                HEADER_LOCALE to localeProvider(),
                HEADER_APP_TYPE to appType.name,
                HEADER_APP_PACKAGE to context.packageName,
            )
            val request = chain.request().newBuilder().apply {
                // header() replaces any value the request already had under that name. An empty
                // value is skipped and leaves an earlier value in place, e.g. an empty push token
                // sends no X-Push-Token unless one was set upstream.
                headers.forEach { (name, value) ->
                    if (value.isNotEmpty()) header(name, value)
                }
            }.build()
            // newBuilder works on a copy, so only the rebuilt request carries the headers
            // downstream.
            chain.proceed(request)
        }

    /**
     * Accept-Language is the standard header; the others are custom X- names.
     */
    private companion object {
        const val HEADER_SESSION_TOKEN = "X-Session-Token"
        const val HEADER_ANTI_DDOS = "X-Anti-DDoS"
        const val HEADER_DEVICE_ID = "X-Device-Id"
        const val HEADER_PUSH_TOKEN = "X-Push-Token"
        const val HEADER_LOCALE = "Accept-Language"
        const val HEADER_APP_TYPE = "X-App-Type"
        const val HEADER_APP_PACKAGE = "X-App-Package"
    }
}
