/*
 * Runs AllMatchesViewModel against the StubServer. It checks that the view model lists the day's
 * matches by tournament, and that a favourite published through the EventMediator is marked in the
 * list. The view model is wired by hand from MatchCenterTestKit. One repository serves the matches
 * interactor and both swipe-menu interactors, and one Favorites instance is passed as the get,
 * save and remove interactors, so all three work on the same list. States are read from
 * container.stateFlow by waiting for the first state that meets a condition, under a ten-second
 * timeout, so a state that never arrives fails the test instead of hanging it.
 */
package com.valvorix.features.matches.feature_match_center

import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_content_subscriptions.data.ContentSubscriptionManagerImpl
import com.valvorix.core.core_network.StubServer
import com.valvorix.features.matches.feature_match_center.domain.interactor.SaveShownSwipeMenuPropertyInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.CheckShouldShowSwipeMenuInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AllMatchesAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.MatchCenterPromoBlockUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.models.TournamentHeaderItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateReducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AllMatchesViewModelTest {
    companion object {
        /**
         * JUnit applies the class rule around the whole class, so every test here shares one
         * server.
         */
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * Captured when the test instance is created, before setUp changes the zone, so that tearDown
     * can restore it.
     */
    private val defaultTimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The Unconfined dispatcher starts main-dispatcher work at once on the calling thread, so
        // runBlocking tests see new states without an Android main loop.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // With UTC as the default zone, anything that reads the default zone agrees with the UTC
        // day computed in viewModel().
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        TimeZone.setDefault(defaultTimeZone)
    }

    /**
     * A new EventMediator is used by default; a test passes its own when it needs to publish
     * events that the view model receives.
     */
    private fun viewModel(eventMediator: EventMediator = EventMediator()): AllMatchesViewModel {
        val repository = MatchCenterTestKit.repository(server)
        val favorites = MatchCenterTestKit.Favorites()
        val commonMapper = MatchCenterTestKit.commonMapper()
        // The stand-in's first round was played six days before it started.
        val day = LocalDate.now(ZoneOffset.UTC).minusDays(6).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli()
        // getTeaserAdInteractor is a bare AdsComponent, and the first test expects the list to
        // appear even though no teaser ad loads.
        return AllMatchesViewModel(
            initialDate = day,
            getTournamentsWithMatchesInteractor = AllMatchesInteractor(repository),
            stateReducer = AllMatchesStateReducer(AllScreenUIMapper(commonMapper, MatchCenterPromoBlockUIMapper(commonMapper), DateTimeUIUtils)),
            analyticsInteractor = AllMatchesAnalyticsInteractor(MatchCenterTestKit.analytics),
            navigator = MatchCenterTestKit.navigator,
            eventMediator = eventMediator,
            getTeaserAdInteractor = AdsComponent(),
            getFavoriteMatchesInfoInteractor = favorites,
            saveFavoriteMatchesInfoInteractor = favorites,
            removeFavoriteMatchesInfoInteractor = favorites,
            checkShouldShowSwipeMenuInteractor = CheckShouldShowSwipeMenuInteractor(repository),
            saveShownSwipeMenuPropertyInteractor = SaveShownSwipeMenuPropertyInteractor(repository),
            contentSubscriptionManager = ContentSubscriptionManagerImpl(),
        )
    }

    /**
     * The wait ends at the first state that has a tournament heading or the error flag set, so a
     * failed load ends it too and the test then checks error.
     */
    private suspend fun AllMatchesViewModel.loaded() = withTimeout(10_000) {
        container.stateFlow.first { it.renderItems.items.any { item -> item is TournamentHeaderItem } || it.error }
    }

    @Test
    fun `the day's matches from the server are listed by tournament although no teaser ad loads`() = runBlocking {
        val viewModel = viewModel()
        val state = viewModel.loaded()

        val items = state.renderItems.items
        // Error is checked first, so that a failed load is reported as a failure rather than as an
        // empty list.
        assertEquals(false, state.error)
        assertEquals(listOf("Northern League"), items.filterIsInstance<TournamentHeaderItem>().map { it.tournamentName })
        // Order matters here: the matches must appear in exactly this order under the tournament.
        assertEquals(listOf("1101", "1102", "1103"), items.filterIsInstance<MatchShortTeaserUIModel>().map { it.matchId })
    }

    @Test
    fun `a match made favourite on the match screen's header is marked in the list`() = runBlocking {
        val events = EventMediator()
        // apply { loaded() } waits until the list is shown, so the event below is published only
        // after the matches are in the state.
        val viewModel = viewModel(events).apply { loaded() }

        // The event name must match the one the view model subscribes to; the message carries
        // match id 1102 and a start time of 0.
        events.publish(event = "match_added_to_favorite", message = FavoriteMatch("1102", 0L))

        // The wait ends at any teaser marked favourite; the assertion then requires that match
        // 1102 is the only one.
        val teasers = withTimeout(10_000) {
            viewModel.container.stateFlow.first { state -> state.renderItems.items.any { it is MatchShortTeaserUIModel && it.isFavorite } }
        }.renderItems.items.filterIsInstance<MatchShortTeaserUIModel>()
        assertEquals(setOf("1102"), teasers.filter { it.isFavorite }.map { it.matchId }.toSet())
    }
}
