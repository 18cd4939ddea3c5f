/*
 * Declares the accessors through which other modules reach the network layer's shared objects: the
 * Apollo client, the interceptor provider, the network inspector and one network source per
 * feature area. The implementation in NetworkComponentBuilder answers each call with a field set
 * in its constructor, so repeated calls on one component return the same object.
 */
package com.valvorix.core.core_network.di

import com.apollographql.apollo.ApolloClient
import com.valvorix.core.core_network.interceptor.NetworkInterceptorProvider
import com.valvorix.core.core_network.source.AuthNetworkSource
import com.valvorix.core.core_network.source.ChatsNetworkSource
import com.valvorix.core.core_network.source.SearchNetworkSource
import com.valvorix.core.core_network.source.TournamentsNetworkSource
import com.valvorix.core.core_network.source.ContentNetworkSource
import com.valvorix.core.core_network.source.UsersNetworkSource
import com.valvorix.core.core_network.inspection.NetworkInspector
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
    /**
     * Every network source a component builds sends its requests through this one client.
     */
    fun apolloClient(): ApolloClient

    /**
     * NetworkComponentBuilder returns here the HeaderInterceptorProvider that its OkHttp client
     * was built with.
     */
    fun networkInterceptorProvider(): NetworkInterceptorProvider

    fun matchNetworkSource(): MatchNetworkSource

    fun matchCenterNetworkSource(): MatchCenterNetworkSource

    fun matchSeasonNetworkSource(): MatchSeasonNetworkSource

    fun matchesNetworkSource(): MatchesNetworkSource

    fun tabMatchesNetworkSource(): TabMatchesNetworkSource

    fun teamsNetworkSource(): TeamsNetworkSource

    fun statisticsNetworkSource(): StatisticsNetworkSource

    fun chatsNetworkSource(): ChatsNetworkSource

    fun authNetworkSource(): AuthNetworkSource

    fun searchNetworkSource(): SearchNetworkSource

    fun tournamentsNetworkSource(): TournamentsNetworkSource

    fun usersNetworkSource(): UsersNetworkSource

    fun networkInspector(): NetworkInspector

    fun contentNetworkSource(): ContentNetworkSource
}
