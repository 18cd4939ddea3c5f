package com.valvorix.core.core_network

import com.apollographql.apollo.ApolloClient
import com.valvorix.core.core_network.di.NetworkClientModule
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import java.net.ServerSocket
import java.net.Socket

/**
 * Runs the app's GraphQL stand-in (stubs/api_server.py, from the project root) on a free port
 * while a test class runs; use it as a @ClassRule.
 */
class StubServer : ExternalResource() {
    private val port = ServerSocket(0).use { it.localPort }
    private lateinit var process: Process

    val url = "http://127.0.0.1:$port/graphql"

    /**
     * The app's own client, pointed at the stand-in as its default endpoint.
     */
    fun apolloClient(): ApolloClient = NetworkClientModule().provideApolloClient(OkHttpClient(), { "" }, url)

    override fun before() {
        process = ProcessBuilder("python3", "stubs/api_server.py", port.toString())
            .redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD)
            .start()
        val deadline = System.currentTimeMillis() + 10_000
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
