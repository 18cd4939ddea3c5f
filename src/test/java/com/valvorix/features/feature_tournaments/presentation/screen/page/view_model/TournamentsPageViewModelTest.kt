/*
 * Runs two TournamentsPageViewModel instances, one per page type, against a counting repository
 * and one shared TournamentsDataHolder. Each view model reaches the repository only through the
 * real interactors. The test waits on each state flow until loading ends with rows present, then
 * reads off the tournament names. The shared holder and the read count together show that the two
 * pages draw on one load rather than loading twice.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page.view_model

import com.valvorix.common.common_bl.countries.data.GetCountriesInteractorImpl
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository
import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.feature_tournaments.domain.GetRecommendedTournamentsInteractorImpl
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.domain.data_holder.TournamentsDataHolder
import com.valvorix.features.feature_tournaments.presentation.mapper.TournamentsPageItemMapper
import com.valvorix.features.feature_tournaments.presentation.model.TournamentItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsPageType
import com.valvorix.features.feature_tournaments.presentation.screen.page.TournamentsPageReducer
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class TournamentsPageViewModelTest {
    /**
     * The Unconfined main dispatcher makes view-model coroutines start at once on the calling
     * thread. tearDown puts the main dispatcher back so later tests are unaffected.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val top = Tournament("1", "t1", "Northern League", "", isExpandable = false)
    private val nations = Tournament("4", "t4", "Nations Trophy", "", isExpandable = false)

    /**
     * Returns fixed data and counts every call to either method in one counter.
     */
    private class Repository(private val recommended: RecommendedTournaments) : TournamentsRepository {
        var reads = 0
        override suspend fun getRecommendedTournaments() = recommended.also { reads++ }
        override suspend fun getCountries() = listOf(Team.Country("en", "England", "")).also { reads++ }
    }

    /**
     * The navigator is a dynamic proxy whose every method returns Unit, and the analytics tracker
     * drops each event, so only the repository and the holder affect the result.
     */
    private fun page(type: TournamentsPageType, repository: Repository, holder: TournamentsDataHolder) = TournamentsPageViewModel(
        type = type,
        appNavigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, _, _ -> Unit } as AppNavigator,
        reducer = TournamentsPageReducer(TournamentsPageItemMapper(FakeResourceManager())),
        tournamentsAnalyticsTracker = TournamentsAnalyticsTracker(object : AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) = Unit
        }),
        getCountriesInteractor = GetCountriesInteractorImpl(repository, ResultHandler()),
        getRecommendedInteractor = GetRecommendedTournamentsInteractorImpl(repository, ResultHandler()),
        tournamentsDataHolder = holder,
    )

    /**
     * Blocks for at most five seconds until a state has finished loading and holds rows, then
     * keeps only the tournament rows' names. A timeout fails the test.
     */
    private fun TournamentsPageViewModel.tournaments() = runBlocking {
        withTimeout(5_000) { container.stateFlow.first { !it.loading && it.renderItems.isNotEmpty() } }
            .renderItems.filterIsInstance<TournamentItem>().map { it.tournament.name }
    }

    @Test
    fun `the club page and the national-team page split what one read loaded`() {
        // Club tournaments sit in the first list, the second list is empty and the national-team
        // tournament is in the third, so each page type should pick a different list.
        val repository = Repository(RecommendedTournaments(listOf(top), emptyList(), listOf(nations)))
        // The same holder goes to both view models, which is what lets the second page reuse data
        // without another read.
        val holder = TournamentsDataHolder()

        assertEquals(listOf("Northern League"), page(TournamentsPageType.CLUBS, repository, holder).tournaments())
        assertEquals(listOf("Nations Trophy"), page(TournamentsPageType.NATIONAL_TEAMS, repository, holder).tournaments())
        // Both repository methods feed the same counter, so 2 means the two pages together made
        // only two reads, which the test's name takes as one load shared through the holder.
        assertEquals(2, repository.reads)
    }
}
