/*
 * Builds the app's networking objects: a header interceptor provider fed by lambdas for the token,
 * anti-DDOS header, device id, push token and locale, a Flipper network plugin with its inspector
 * and interceptor, an OkHttpClient that chains these interceptors, and an Apollo client running on
 * that OkHttpClient. The inspector and the interceptor each take a NetworkFlipperPlugin, such as
 * the one from createNetworkFlipperPlugin. createOkHttpClient needs the header provider and the
 * inspector objects, and provideApolloClient then needs the finished OkHttpClient.
 */
package com.valvorix.core.core_network.di

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.apollographql.apollo.network.ws.SubscriptionWsProtocol
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.DispatcherProvider
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_network.inspection.NetworkInspector
import com.valvorix.core.core_network.inspection.NetworkInspectorImpl
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProviderImpl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class NetworkClientModule {
    /**
     * The provider lambdas are passed on without being called here. The app type, however, is read
     * once when this is called and stays fixed for the returned provider.
     */
    fun createHeaderInterceptorProvider(
        sessionToken: () -> String,
        antiDDOSHeaderProvider: () -> String,
        deviceIdProvider: () -> String,
        pushTokenProvider: () -> String,
        localeProvider: () -> String,
        context: Context,
        eventMediator: EventMediator,
        dispatcherProvider: DispatcherProvider,
        appTypeHolder: AppTypeHolder,
    ): HeaderInterceptorProvider =
        HeaderInterceptorProviderImpl(
            context = context,
            sessionTokenProvider = sessionToken,
            antiDDOSHeaderProvider = antiDDOSHeaderProvider,
            deviceIdProvider = deviceIdProvider,
            pushTokenProvider = pushTokenProvider,
            localeProvider = localeProvider,
            eventMediator = eventMediator,
            dispatcherProvider = dispatcherProvider,
            appType = appTypeHolder.getAppType(),
        )

    fun createInspectorInitializer(
        context: Context,
        networkFlipperPlugin: NetworkFlipperPlugin,
    ): NetworkInspector = NetworkInspectorImpl(context, networkFlipperPlugin)

    fun createNetworkFlipperPlugin(): NetworkFlipperPlugin = NetworkFlipperPlugin()

    fun provideApolloClient(
        client: OkHttpClient,
        endpointProvider: () -> String,
        defaultEndpointUrl: String,
    ): ApolloClient {
        // An empty endpoint from the provider falls back to the default URL.
        val endpoint = endpointProvider().takeIf { it.isNotEmpty() } ?: defaultEndpointUrl
        // Subscriptions over the websocket send an empty connection payload. The reopen callback
        // ignores its arguments and always returns true, so there is no cap on reconnect attempts.
        return ApolloClient
            .Builder()
            .serverUrl(endpoint)
            .okHttpClient(client)
            .wsProtocol(
                SubscriptionWsProtocol.Factory(
                    connectionPayload = { emptyMap<String, String>() },
                ),
            ).webSocketReopenWhen { _, _ ->
                true
            }.build()
    }

    fun createInspectorInterceptor(networkFlipperPlugin: NetworkFlipperPlugin): FlipperOkhttpInterceptor =
        FlipperOkhttpInterceptor(networkFlipperPlugin)

    /**
     * OkHttp runs application interceptors in the order they are added: headers first, then
     * logging, then the Flipper interceptor. Because of that order, the inspector sees requests
     * after the headers are set.
     */
    fun createOkHttpClient(
        headerInterceptorProvider: HeaderInterceptorProvider,
        inspectorInitializer: NetworkInspector,
        inspectorInterceptor: FlipperOkhttpInterceptor,
    ): OkHttpClient =
        OkHttpClient
            .Builder()
            .addInterceptor(headerInterceptorProvider.interceptor)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // At level NONE, this interceptor logs neither requests nor responses.
                    level = HttpLoggingInterceptor.Level.NONE
                },
            ).apply {
                // isEnabled is read only once, when the client is built. Turning the inspector on
                // later does not add the interceptor to this client.
                if (inspectorInitializer.isEnabled) {
                    addInterceptor(inspectorInterceptor)
                }
            }.build()
}
