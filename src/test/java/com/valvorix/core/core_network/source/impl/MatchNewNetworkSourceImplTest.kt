/*
 * Checks MatchNewNetworkSourceImpl, built by StubServer.matchNetworkSource, against the local
 * server. Asking for a match id the server does not have must throw EmptyServerDataException, with
 * the query's class name as its message.
 */
package com.valvorix.core.core_network.source.impl

import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.ClassRule
import org.junit.Test

class MatchNewNetworkSourceImplTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val source = server.matchNetworkSource()

    @Test
    fun `a match the server does not know fails with the query's name`() {
        val error = assertThrows(EmptyServerDataException::class.java) {
            runBlocking { source.loadMatchHeader("404") }
        }

        assertEquals("GetMatchHeaderQuery", error.message)
    }
}
