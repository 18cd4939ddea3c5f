package com.valvorix.core.core_network.di

import com.apollographql.apollo.ApolloClient
import com.valvorix.core.core_network.interceptor.NetworkInterceptorProvider
import com.valvorix.core.core_network.source.MatchCenterNetworkSource
import com.valvorix.core.core_network.source.MatchNetworkSource

/**
 * What the network layer gives the rest of the app.
 */
interface NetworkComponentApi {
    fun apolloClient(): ApolloClient

    fun networkInterceptorProvider(): NetworkInterceptorProvider

    fun matchNetworkSource(): MatchNetworkSource

    fun matchCenterNetworkSource(): MatchCenterNetworkSource
}
