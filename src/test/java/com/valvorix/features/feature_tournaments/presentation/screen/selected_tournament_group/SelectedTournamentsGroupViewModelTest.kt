/*
 * Loads SelectedTournamentsGroupViewModel for one country group through the real interactor and
 * network source on StubServer, then clicks its tournament. A proxy catches navigation calls and
 * writes them as text, so the test can check which screen was asked for and with what argument.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.source.impl.TournamentsNetworkSourceImpl
import com.valvorix.features.feature_tournaments.domain.GetGroupTournamentsInteractorImpl
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.domain.TournamentsGroupType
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
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SelectedTournamentsGroupViewModelTest {
    /**
     * One StubServer is started for the whole class as a class rule and shared by every test.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Each navigator call is recorded as the method name, a space and its comma-joined arguments.
     * A call with no arguments leaves the name followed by a trailing space.
     */
    private val opened = mutableListOf<String>()

    /**
     * groupType is passed as a string, so the test hands over the enum constant's name.
     */
    private fun group(groupId: String, groupType: String) = SelectedTournamentsGroupViewModel(
        groupId = groupId,
        groupType = groupType,
        appNavigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
            opened += "${method.name} ${args?.joinToString().orEmpty()}"
            Unit
        } as AppNavigator,
        getGroupTournamentsInteractor = GetGroupTournamentsInteractorImpl(TournamentsNetworkSourceImpl(server.apolloClient()), ResultHandler()),
        tournamentsAnalyticsTracker = TournamentsAnalyticsTracker(object : AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) = Unit
        }),
    )

    /**
     * Waits up to five seconds for loading to end with either the error flag or at least one
     * tournament, so a failed load ends the wait instead of timing out.
     */
    private fun SelectedTournamentsGroupViewModel.loaded() =
        runBlocking { withTimeout(5_000) { container.stateFlow.first { !it.loading && (it.error || it.tournaments.isNotEmpty()) } } }

    @Test
    fun `a country's group lists only its tournaments, and a tournament opens its tag`() {
        val england = group("england", TournamentsGroupType.COUNTRY.name)
        val state = england.loaded()
        // single() fails the test if the country group holds anything but exactly one tournament.
        england.onTournamentClick(state.tournaments.single())

        assertEquals(listOf("Northern League"), state.tournaments.map { it.name })
        // The click should reach the navigator as one openTag call whose argument prints as
        // tag-t1.
        assertEquals(listOf("openTag tag-t1"), opened)
    }
}
