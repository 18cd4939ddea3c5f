package com.valvorix.core.core_network.di

import com.apollographql.apollo.ApolloClient
import com.valvorix.core.core_network.interceptor.NetworkInterceptorProvider
import com.valvorix.core.core_network.source.ChatsNetworkSource
import com.valvorix.core.core_network.source.MatchCenterNetworkSource
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_network.source.MatchSeasonNetworkSource
import com.valvorix.core.core_network.source.MatchesNetworkSource
import com.valvorix.core.core_network.source.StatisticsNetworkSource
import com.valvorix.core.core_network.source.TabMatchesNetworkSource
import com.valvorix.core.core_network.source.TeamsNetworkSource

/**
 * What the network layer gives the rest of the app.
 */
interface NetworkComponentApi {
    fun apolloClient(): ApolloClient

    fun networkInterceptorProvider(): NetworkInterceptorProvider

    fun matchNetworkSource(): MatchNetworkSource

    fun matchCenterNetworkSource(): MatchCenterNetworkSource

    fun matchSeasonNetworkSource(): MatchSeasonNetworkSource

    fun matchesNetworkSource(): MatchesNetworkSource

    fun tabMatchesNetworkSource(): TabMatchesNetworkSource

    fun teamsNetworkSource(): TeamsNetworkSource

    fun statisticsNetworkSource(): StatisticsNetworkSource

    fun chatsNetworkSource(): ChatsNetworkSource
}
