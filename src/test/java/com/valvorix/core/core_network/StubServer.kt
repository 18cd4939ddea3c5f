/*
 * Runs a Python HTTP script as a child process on a free local port for as long as a test class
 * runs, and builds the app's Apollo client and match network source aimed at that port. One port
 * is picked when the rule is created, and url, restRoot and every client built here share it.
 * JUnit calls before() first, which starts the script and waits until the port accepts a
 * connection. It calls after() last, which stops the process and waits for it to exit.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.di.NetworkClientModule
import com.valvorix.core.core_network.mapper.MatchHeaderMapper
import com.valvorix.core.core_network.mapper.MatchHomeTabDataMapper
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_network.source.impl.MatchNewNetworkSourceImpl
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import java.net.ServerSocket
import java.net.Socket

/**
 * Runs the app's GraphQL and REST stand-in (stubs/api_server.py, from the project root) on a free
 * port while a test class runs; use it as a @ClassRule.
 */
class StubServer : ExternalResource() {
    /**
     * Binding to port 0 makes the OS pick a free port, and the socket is closed at once so that
     * the script can bind the same number.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private lateinit var process: Process

    val url = "http://127.0.0.1:$port/graphql"

    /** The root of the older screens' REST paths, for the app's Koin `API_ROOT`. */
    val restRoot = "http://127.0.0.1:$port/"

    /**
     * The app's own client, pointed at the stand-in as its default endpoint.
     */
    fun apolloClient(): ApolloClient = NetworkClientModule().provideApolloClient(OkHttpClient(), { "" }, url)

    /**
     * The match network source with its mappers, built as the network component builds it.
     */
    fun matchNetworkSource(): MatchNetworkSource = MapperModule().run {
        // The common and helper mappers are created once, and each instance is passed to every
        // mapper below that takes one.
        val common = provideCommonMapper()
        val helper = provideMatchHelperMapper(common)
        val events = provideMatchEventsMapper(common)
        val statistics = provideMatchStatisticsMapper(common)
        val brackets = providePlayoffBracketsMapper(DateFormat2())
        MatchNewNetworkSourceImpl(
            apolloClient(),
            MatchHeaderMapper(helper),
            MatchHomeTabDataMapper(helper, statistics, events),
            provideMatchTeamMapper(provideMatchTeamMeetingsMapper(common), statistics, provideMatchTeamLastMatchesMapper(common, helper)),
            providePlayoffMatchTableMapper(provideMatchTableMapper(provideTableMapper(helper, brackets)), brackets),
            provideMatchInfoMapper(helper),
            provideMatchSquadMapper(helper, provideMatchSquadDataMapper(common, providePlayersMapper(common), events, DateFormat2())),
            provideLocaleMapper(),
        )
    }

    override fun before() {
        // Error output is merged into standard output and both are discarded, so the child cannot
        // fill an unread pipe.
        process = ProcessBuilder("python3", "stubs/api_server.py", port.toString())
            .redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD)
            .start()
        val deadline = System.currentTimeMillis() + 10_000
        // A refused connection throws, so runCatching reports a failure and the loop goes on,
        // stopping at the first successful connect. The check ends setup with an error if the
        // process has died or 10 s have passed, and the loop polls every 50 ms.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "stubs/api_server.py did not start" }
            Thread.sleep(50)
        }
    }

    override fun after() {
        process.destroy()
        process.waitFor()
    }
}
