/*
 * Loads a match header from StubServer through MatchHeaderRepositoryImpl, applies it with
 * MatchHeaderStateReducer and checks what the rendered header shows. Each test starts from a
 * hand-built state before applying the loaded data.
 */
package com.valvorix.features.match.feature_match_header

import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.StubServer
import com.valvorix.features.match.MatchTestKit
import com.valvorix.features.match.feature_match_header.data.MatchHeaderRepositoryImpl
import com.valvorix.features.match.feature_match_header.presentation.mapper.MatchHeaderUIMapper
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderStateReducer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test

class MatchHeaderTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val repository = MatchHeaderRepositoryImpl(MatchTestKit.matchNetworkSource(server), ResultHandler())
    private val reducer = MatchHeaderStateReducer(MatchHeaderUIMapper(FakeResourceManager(), DateFormat2()))

    /**
     * Starts from a loading state, so the test can see updateHeaderData clear the flag.
     */
    private fun header(matchId: String) = runBlocking {
        reducer.updateHeaderData(MatchHeaderScreenState(loading = true), repository.loadMatchHeader(matchId).getOrThrow())
    }

    @Test
    fun `a played match shows both teams and its score, a coming one its kick-off time instead`() {
        val ended = header("1101")
        val coming = header("1109")

        assertEquals(false, ended.loading)
        assertEquals("Harbor City FC", ended.renderedData?.homeTeam?.name)
        // A played match's score has digits on either side of " : ", for example 2 : 1. A coming
        // match shows a time such as 19:30 in the same field, with no spaces.
        assertTrue(ended.renderedData!!.score.matches(Regex("\\d+ : \\d+")))
        assertTrue(coming.renderedData!!.score.matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun `a favourite set before the header loads is kept in the rendered header`() {
        // The favourite flag is set on an empty state before any data arrives, and
        // updateHeaderData must carry it into renderedData.
        val favourite = reducer.updateFavoriteMatch(MatchHeaderScreenState(), isFavoriteMatch = true)
        val loaded = runBlocking { reducer.updateHeaderData(favourite, repository.loadMatchHeader("1101").getOrThrow()) }

        assertEquals(true, loaded.renderedData?.isFavorite)
    }
}
