/*
 * Exercises ClubFeedHeaderViewModel for tag 101 with a real MatchesRepositoryImpl. The repository
 * uses the StubServer's Apollo client, the local settings and a local favourite-matches database.
 * Navigator calls and analytics events go into one shared list, opened, so their relative order
 * can be asserted. Team match loads pass through CountingMatches to show whether a reload
 * happened. Favourites go through the repository's save and remove interactors, and changes from
 * other screens arrive on the EventMediator.
 */
package com.valvorix.features.clubs.club_feed.presentation.header

import com.valvorix.common.common_bl.matches.data.GetFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.data.GetTeamShortTeaserMatchesInteractorImpl
import com.valvorix.common.common_bl.matches.data.MatchesRepositoryImpl
import com.valvorix.common.common_bl.matches.data.RemoveFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.data.SaveFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamShortTeaserMatchesInteractor
import com.valvorix.common.common_models.domain.event.Event
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.asFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_database.data.FavoriteMatchesLocalDataSourceImpl
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.source.impl.MatchesNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TabMatchesNetworkSourceImpl
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSourceImpl
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import com.valvorix.features.clubs.club_feed.presentation.header.state.StateReducer
import com.valvorix.features.clubs.club_feed.presentation.header.view_model.ClubFeedHeaderViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ClubFeedHeaderViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * JUnit makes a new instance per test, so every field here is rebuilt for each test. favorites
     * is kept as its own field so tests can read the database directly.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val favorites = FavoriteMatchesLocalDataSourceImpl(context)
    /**
     * The teaser mapper is shared by both network sources and by the widget mapper.
     */
    private val repository = MapperModule().run {
        val common = provideCommonMapper()
        val teasers = provideTeaserMatchesMapper(provideMatchHelperMapper(common))
        MatchesRepositoryImpl(
            SettingsLocalSourceImpl(context),
            MatchesNetworkSourceImpl(server.apolloClient(), teasers, provideTeaserMatchesWidgetMapper(teasers, common, provideMatchHelperMapper(common))),
            TabMatchesNetworkSourceImpl(server.apolloClient(), provideSeasonMapper(), teasers),
            ResultHandler(),
            favorites,
        )
    }
    /**
     * Wrapped so tests can count how many times team matches are loaded.
     */
    private val teamMatches = CountingMatches(GetTeamShortTeaserMatchesInteractorImpl(repository))
    private val eventMediator = EventMediator()
    private val opened = mutableListOf<String>()
    /**
     * Records each call as its method name followed by its arguments joined with spaces, so
     * openMatch("1107") becomes "openMatch 1107". A call with no arguments has null args, hence
     * orEmpty, and is recorded as the name plus one trailing space.
     */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
        opened += method.name + args.orEmpty().joinToString(prefix = " ")
    } as AppNavigator
    /**
     * Events go into the same list as navigation, so a test can check the event comes before the
     * screen opens.
     */
    private val analytics = object : AnalyticsTracker {
        override fun trackEvent(event: com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent) {
            opened += event.name
        }
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * favoritesInfo can be swapped for a failing interactor to reach the error path.
     * AdsComponent() serves as the teaser ad source.
     */
    private fun viewModel(favoritesInfo: GetFavoriteMatchesInfoInteractor = GetFavoriteMatchesInfoInteractorImpl(repository)) =
        ClubFeedHeaderViewModel(
            tagId = "101",
            navigator = navigator,
            stateReducer = StateReducer(MatchShortTeaserUIMapper(FakeResourceManager(), DateTimeUIUtils)),
            getTeamShortTeaserMatchesInteractor = teamMatches,
            analyticsTracker = com.valvorix.features.clubs.club_feed.domain.interactor.AnalyticsTracker(analytics),
            getTeaserAdInteractor = AdsComponent(),
            eventMediator = eventMediator,
            getFavoriteMatchesInfoInteractor = favoritesInfo,
            saveFavoriteMatchesInfoInteractor = SaveFavoriteMatchesInfoInteractorImpl(repository),
            removeFavoriteMatchesInfoInteractor = RemoveFavoriteMatchesInfoInteractorImpl(repository),
        )

    /**
     * Returns the first matching state, the current one included; after 10 seconds withTimeout
     * throws and fails the test.
     */
    private fun ClubFeedHeaderViewModel.awaitState(predicate: (ClubFeedHeaderState) -> Boolean) =
        runBlocking { withTimeout(10_000) { container.stateFlow.first(predicate) } }

    /**
     * Flattens the grouped render items and keeps only match teasers; the !! throws if nothing has
     * rendered yet.
     */
    private fun ClubFeedHeaderState.teasers() =
        renderItems!!.items.flatMap { it.items }.filterIsInstance<MatchShortTeaserUIModel>()

    private fun ClubFeedHeaderState.teaser(matchId: String) = teasers().first { it.matchId == matchId }

    @Test
    fun `a club's header shows its recent and next matches although no teaser ad loads, and opens the one tapped`() {
        val viewModel = viewModel()
        val state = viewModel.awaitState { it.renderItems != null }

        // Both lists are sorted because only which teasers appear is asserted, not their order.
        assertEquals(listOf("1101", "1106", "1107", "1112", "3101", "3103").sorted(), state.teasers().map { it.matchId }.sorted())
        assertEquals(null, state.teaserAd)
        // join waits for the launched open to finish, so both the event and the navigation are
        // recorded before the check.
        runBlocking { viewModel.openMatch("1107").join() }
        assertEquals(listOf("club_feed_match_opened", "openMatch 1107"), opened)
    }

    @Test
    fun `a tap on the star keeps the match in favourites and a second tap drops it, as another screen's change does`() {
        val viewModel = viewModel()
        val teaser = viewModel.awaitState { it.renderItems != null }.teaser("1101")

        viewModel.onFavoriteClick(teaser)
        val marked = viewModel.awaitState { it.teaser("1101").isFavorite }
        // The database is read directly to show the click stored the favourite and did not only
        // change state.
        assertEquals(listOf("1101"), runBlocking { favorites.getFavoriteMatches() }.map { it.matchId })

        // The teaser passed here comes from the marked state, where isFavorite is true, so this
        // click removes it.
        viewModel.onFavoriteClick(marked.teaser("1101"))
        viewModel.awaitState { !it.teaser("1101").isFavorite }
        assertEquals(emptyList<FavoriteMatch>(), runBlocking { favorites.getFavoriteMatches() })

        // No click happens here: only the mediator event from outside must mark 1112 as a
        // favourite.
        eventMediator.send(Event("match_added_to_favorite", FavoriteMatch("1112")))
        assertEquals(true, viewModel.awaitState { it.teaser("1112").isFavorite }.teaser("1112").isFavorite)
    }

    @Test
    fun `showing the header again reloads nothing within ten minutes of loading`() {
        val viewModel = viewModel()
        viewModel.awaitState { it.renderItems != null }

        // join waits for onScreenShown's work, and the sleep leaves time for any reload it might
        // start. One call still on the counter means the first load was reused.
        runBlocking { viewModel.onScreenShown().join() }
        Thread.sleep(300)

        assertEquals(1, teamMatches.calls)
    }

    @Test
    fun `a failed load shows the error, and showing the header again loads the matches`() {
        val failing = object : GetFavoriteMatchesInfoInteractor {
            // A failing favourites lookup makes the first load end in error.
            override suspend fun execute() = asFailure(IllegalStateException("no database"))
        }
        val viewModel = viewModel(failing)
        val failed = viewModel.awaitState { it.error != null }
        assertEquals(null, failed.renderItems)

        // There is no join here, because the awaitState below waits for the reload to render.
        viewModel.onScreenShown()

        assertNotNull(viewModel.awaitState { it.renderItems != null }.renderItems)
        // Exactly one team match fetch is made across the failed load and the reload together.
        assertEquals(1, teamMatches.calls)
    }

    /**
     * Forwards each call and counts it only after the inner call returns, so a call that throws is
     * not counted.
     */
    private class CountingMatches(private val matches: GetTeamShortTeaserMatchesInteractor) : GetTeamShortTeaserMatchesInteractor {
        var calls = 0
        override suspend fun execute(teamId: String) = matches.execute(teamId).also { calls++ }
    }
}
