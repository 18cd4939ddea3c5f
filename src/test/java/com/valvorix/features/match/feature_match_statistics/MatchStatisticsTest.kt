/*
 * Tests that load the statistics tab of match 1101 through the repository and the view state, with
 * StubServer answering the network source, and then check the widgets the view state lays out. The
 * loaded state is computed when the test class is constructed, and JUnit builds a new instance for
 * each test, so every test loads the data afresh. The last test builds a MeetingsHistory by hand
 * and runs only MeetingsHistoryUIMapper.
 */
package com.valvorix.features.match.feature_match_statistics

import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.match.LastFiveMatchesMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsSimpleWidget
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsWidgetItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingsHistoryItem
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.match_new.MeetingsHistory
import com.valvorix.common.common_models.domain.match_new.TeamSummary
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.StubServer
import com.valvorix.features.match.MatchTestKit
import com.valvorix.features.match.feature_match_statistics.data.MatchStatisticsRepositoryImpl
import com.valvorix.features.match.feature_match_statistics.presentation.mapper.MatchStatisticsUIMapper
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenState
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsViewState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test

class MatchStatisticsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val repository = MatchStatisticsRepositoryImpl(MatchTestKit.matchNetworkSource(server), ResultHandler())
    /**
     * The same FakeResourceManager backs all three mappers.
     */
    private val viewState = FakeResourceManager().let { resources ->
        MatchStatisticsViewState(
            MatchStatisticsUIMapper(
                MeetingsHistoryUIMapper(DateFormat2(), resources),
                MatchStatisticsMapper(resources),
                LastFiveMatchesMapper(resources, DateFormat2()),
            ),
        )
    }

    /**
     * runBlocking in the initializer finishes the load before any test method runs. getOrThrow
     * turns a failed load into an exception during construction, which makes every test in the
     * class fail.
     */
    private val loaded = runBlocking {
        viewState.withData(MatchStatisticsScreenState(), repository.loadMatchStatisticsTabData("1101").getOrThrow())
    }

    @Test
    fun `the statistics tab lists every statistic of the match under the teams`() {
        val items = loaded.renderItems.items
        val statistics = loaded.data?.matchStatistics?.statisticsItems.orEmpty()

        assertTrue(items.any { it is MatchStatisticsWidgetItem })
        assertTrue(statistics.isNotEmpty())
        // There must be one line per statistic in the loaded data: the number of
        // MatchStatisticsSimpleWidget items has to equal statisticsItems.size.
        assertEquals(statistics.size, items.count { it is MatchStatisticsSimpleWidget })
    }

    @Test
    fun `a statistic neither team has, such as red cards, splits its bar evenly`() {
        // single picks the one line whose id ends in RED_CARDS, and fails if there are none or
        // more than one.
        val redCards = loaded.renderItems.items.filterIsInstance<MatchStatisticsSimpleWidget>().single { it.id.endsWith("RED_CARDS") }

        assertEquals("0" to "0", redCards.homeValue to redCards.awayValue)
        // With 0 against 0 there is no total to divide, yet each side is still expected to get
        // 0.5, so both bars are half filled.
        assertEquals(0.5f to 0.5f, redCards.homeRatio to redCards.awayRatio)
    }

    @Test
    fun `a loaded banner is placed after the first widget`() {
        // withAds starts from the loaded state and adds a banner for the ad unit "unit"; the
        // banner's adId must carry that unit.
        val items = viewState.withAds(loaded, AdsBannerModel(adUnitId = "unit")).renderItems.items

        assertEquals("unit", items.filterIsInstance<MatchBannerItem>().single().adId)
        // The banner's index must be greater than that of the last statistics line, so it sits
        // below every line rather than among them.
        assertTrue(items.indexOfFirst { it is MatchBannerItem } > items.indexOfLast { it is MatchStatisticsSimpleWidget })
    }

    @Test
    fun `the meetings summary gives the wins of each side and the draws`() {
        val meetings = MeetingsHistory(
            homeTeam = TeamSummary("Harbor City FC", "HAR", "", score = 3),
            awayTeam = TeamSummary("Redmill Rovers", "RED", "", score = 1),
            totalMatches = 6, draws = 2, awayWins = 1, matches = emptyList(),
        )
        // The mapper may return other items besides the summary, so the single MeetingsHistoryItem
        // among them is picked out.
        val summary = MeetingsHistoryUIMapper(DateFormat2(), FakeResourceManager())
            .createMeetingsHistoryItems(meetings, showBottomRoundedItem = false).filterIsInstance<MeetingsHistoryItem>().single()

        // The expected order is total, home wins, draws, away wins, each given as a string.
        assertEquals(listOf("6", "3", "2", "1"), with(summary) { listOf(totalMatches, homeWinsValue, drawsValue, awayWinsValue) })
    }
}
