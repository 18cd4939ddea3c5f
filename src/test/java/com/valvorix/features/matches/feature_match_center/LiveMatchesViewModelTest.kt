/*
 * Robolectric tests of the live matches screen. A LiveMatchesViewModel is built over the match
 * center repository served by StubServer, and the tests read its state flow and the live count it
 * publishes through EventMediator. setUp and tearDown change two settings shared by the whole
 * process, the main dispatcher and the default time zone, and restore both after each test. Each
 * test subscribes to the count before building the view model, so the first publication is not
 * missed.
 */
package com.valvorix.features.matches.feature_match_center

import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_content_subscriptions.data.ContentSubscriptionManagerImpl
import com.valvorix.core.core_network.StubServer
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AllMatchesAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.mapper.LiveScreenUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.models.TournamentHeaderItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesReducer
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LiveMatchesViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val defaultTimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Unconfined runs coroutines started on Dispatchers.Main at once in the calling thread, so
        // the view model's work goes ahead from inside runBlocking.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // A zone where it is about noon now, so that the matches live now began on the same day.
        val offsetHours = 12 - LocalTime.now(ZoneOffset.UTC).hour
        // The offset is 12 minus the current UTC hour, and %+03d gives a sign and two digits. At
        // 15:00 UTC the offset is -3, giving GMT-03:00, where local time is 12:00; at 00:00 UTC it
        // is +12. Since the UTC hour runs from 0 to 23, the offset runs from +12 down to -11.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(offsetHours)))
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // Restores the zone saved when the test instance was created, because the default zone is
        // shared by the whole JVM.
        TimeZone.setDefault(defaultTimeZone)
    }

    private fun viewModel(eventMediator: EventMediator): LiveMatchesViewModel {
        val favorites = MatchCenterTestKit.Favorites()
        return LiveMatchesViewModel(
            getTournamentsWithMatchesInteractor = AllMatchesInteractor(MatchCenterTestKit.repository(server)),
            stateReducer = LiveMatchesReducer(LiveScreenUIMapper(MatchCenterTestKit.commonMapper(), DateTimeUIUtils)),
            analyticsInteractor = AllMatchesAnalyticsInteractor(MatchCenterTestKit.analytics),
            navigator = MatchCenterTestKit.navigator,
            eventMediator = eventMediator,
            getFavoriteMatchesInfoInteractor = favorites,
            saveFavoriteMatchesInfoInteractor = favorites,
            removeFavoriteMatchesInfoInteractor = favorites,
            contentSubscriptionManager = ContentSubscriptionManagerImpl(),
        )
    }

    /**
     * Waits up to 10 seconds for the first state that has loaded tournaments or an error. An error
     * state also ends the wait, and the assertions that follow then fail.
     */
    private suspend fun LiveMatchesViewModel.loaded() = withTimeout(10_000) {
        container.stateFlow.first { it.tournamentsMatches != null || it.error }
    }

    @Test
    fun `only the matches live now are listed, and their count is published`() = runBlocking {
        val eventMediator = EventMediator()
        // UNDISPATCHED runs the block at once up to its first suspension, so the subscription
        // exists before the view model is built and can publish.
        val count = async(start = CoroutineStart.UNDISPATCHED) { eventMediator.subscribe("update_live_matches_count").first() }
        val state = viewModel(eventMediator).loaded()

        val items = state.renderItems.items
        // Only the two tournaments with live matches get headers, in this order, and the match ids
        // under them are 1108 and 2105. The published count must equal those 2 teasers.
        assertEquals(listOf("Northern League", "Southern League"), items.filterIsInstance<TournamentHeaderItem>().map { it.tournamentName })
        assertEquals(listOf("1108", "2105"), items.filterIsInstance<MatchShortTeaserUIModel>().map { it.matchId })
        assertEquals(2, withTimeout(10_000) { count.await() })
    }

    @Test
    fun `adding a live match to the favourites and removing it again publishes the same live count`() = runBlocking {
        val eventMediator = EventMediator()
        // Three counts are expected, one after each of the load, the add to favourites and the
        // removal. Each must be 2, since favourites do not change which matches are live.
        val counts = async(start = CoroutineStart.UNDISPATCHED) { eventMediator.subscribe("update_live_matches_count").take(3).toList() }
        val viewModel = viewModel(eventMediator)
        val match = viewModel.loaded().renderItems.items.filterIsInstance<MatchShortTeaserUIModel>().first()

        viewModel.onFavoriteClick(match)
        // The test waits for a state that lists the match as a favourite and takes its teaser from
        // that state, so the second click is made on the teaser as it looks once it is a
        // favourite.
        val favourite = withTimeout(10_000) { viewModel.container.stateFlow.first { match.matchId in it.favoriteMatchesIds } }
            .renderItems.items.filterIsInstance<MatchShortTeaserUIModel>().first { it.matchId == match.matchId }
        viewModel.onFavoriteClick(favourite)
        assertEquals(listOf(2, 2, 2), withTimeout(10_000) { counts.await() })
    }

    @Test
    fun `showing the screen again soon after the first load keeps the list without loading it again`() = runBlocking {
        val eventMediator = EventMediator()
        val counts = async(start = CoroutineStart.UNDISPATCHED) { eventMediator.subscribe("update_live_matches_count").take(2).toList() }
        val viewModel = viewModel(eventMediator)
        viewModel.loaded()

        viewModel.matchCenterLiveScreenShown()
        // take(2) needs a second count, and receiving none within 2 seconds shows that the screen
        // did not load again. cancel then stops the collector that is still waiting; without it,
        // runBlocking would wait for it forever.
        assertNull(withTimeoutOrNull(2_000) { counts.await() })
        counts.cancel()
    }
}
