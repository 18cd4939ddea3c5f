/*
 * Loads a match broadcast from StubServer through the real use case and repository, applies it
 * with MatchBroadcastStateReducer and reads the message rows back. One test checks the default
 * order for each match and the turned order. The other checks the key-moments filter.
 */
package com.valvorix.features.match.feature_match_broadcast

import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.StubServer
import com.valvorix.features.match.MatchTestKit
import com.valvorix.features.match.feature_match_broadcast.data.MatchBroadcastRepositoryImpl
import com.valvorix.features.match.feature_match_broadcast.data.MatchBroadcastUseCaseImpl
import com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastUIMapper
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSortType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastScreenState
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastStateReducer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastUIMapper as MatchBroadcastMessageUIMapper

class MatchBroadcastTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val interactor = MatchBroadcastUseCaseImpl(MatchBroadcastRepositoryImpl(MatchTestKit.matchNetworkSource(server), ResultHandler()))
    /**
     * Both mappers share one FakeResourceManager. The inner one is the common message mapper,
     * imported under another name because the feature has its own MatchBroadcastUIMapper.
     */
    private val reducer = FakeResourceManager().let { MatchBroadcastStateReducer(MatchBroadcastUIMapper(it, MatchBroadcastMessageUIMapper(it))) }

    private fun messages(state: MatchBroadcastScreenState) = state.renderItems.items.filterIsInstance<MatchBroadcastUIModel>()

    /**
     * Starts from a state holding only the match id and applies the loaded data. getOrThrow fails
     * the test on a failed load.
     */
    private fun broadcast(matchId: String) = runBlocking {
        reducer.withData(MatchBroadcastScreenState(matchId = matchId), interactor(matchId).getOrThrow())
    }

    @Test
    fun `a live match reads newest first, a played one oldest first, and the reader can turn the order`() {
        val live = broadcast("1108")
        val played = broadcast("1101")
        // Choosing NEW on the played match turns its oldest-first list around.
        val turned = reducer.withSortType(played, SquadItem(displayedTitle = "new", value = BroadcastSortType.NEW))

        assertEquals(BroadcastSortType.NEW, live.broadcastSortType)
        assertEquals(BroadcastSortType.OLD, played.broadcastSortType)
        // The turned list must hold the same rows as the played one, in exactly reversed order.
        assertEquals(messages(played).reversed(), messages(turned))
    }

    @Test
    fun `key moments leave out the messages without an icon`() {
        val played = broadcast("3101")
        // KEY keeps only the messages that have an icon, so the list must shrink for this match.
        val key = reducer.withSwitcherType(played, BroadcastSwitcherType.KEY)

        assertTrue(messages(key).size < messages(played).size)
    }
}
