/*
 * Builds SquadViewModel through TagSquadComponent and checks the loaded line-up and statistics
 * against a StubServer shared by the class. Every collaborator interface is a dynamic proxy made
 * by fake, which answers each call by method name. The teams and statistics network sources are
 * real implementations over the server, and the other collaborators come from MatchTestKit or are
 * new objects. Each test instance gets its own view model, and the tests wait on its state flow
 * through await, so every check runs only after the state meets its condition.
 */
package com.valvorix.features.tags.feature_tag_squad

import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.source.impl.StatisticsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TeamsNetworkSourceImpl
import com.valvorix.features.match.MatchTestKit
import com.valvorix.features.tags.feature_tag_squad.di.TagSquadComponent
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonIdModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.YearSelectionModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModel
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SquadViewModelTest {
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
     * The reified type lets the proxy implement T's Java interface. The lambda sees only the
     * method name, so overloads and arguments are not told apart.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * The tab of team 101 as the app builds it, over the stand-in's network sources.
     */
    private val viewModel: SquadViewModel = run {
        // MapperModule's provider functions are called directly to build the mappers each source
        // needs.
        val network = MapperModule().run {
            val teams = TeamsNetworkSourceImpl(
                server.apolloClient(), provideTeamInfoMapper(), provideSeasonMapper(),
                provideTeamStandingsMapper(provideCommonMapper()), provideStatisticsMapper(),
            )
            val statistics = StatisticsNetworkSourceImpl(server.apolloClient(), provideStatisticsMapper())
            // Any network-source getter other than teams and statistics returns MatchTestKit's
            // match season source.
            fake<com.valvorix.core.core_network.di.NetworkComponentApi> {
                when (it) {
                    "teamsNetworkSource" -> teams
                    "statisticsNetworkSource" -> statistics
                    else -> MatchTestKit.matchSeasonNetworkSource(server)
                }
            }
        }
        // ApiClient answers network and context, and every other call returns a new EventMediator.
        val apiClient = fake<com.valvorix.core.core_api.ApiClient> {
            when (it) {
                "network" -> network
                "context" -> RuntimeEnvironment.getApplication()
                else -> EventMediator()
            }
        }
        // The getter names must match TagSquadDependencies. Any getter not listed returns an
        // AppNavigator proxy whose calls do nothing, like the analytics proxy.
        val dependencies = fake<com.valvorix.features.tags.feature_tag_squad.di.TagSquadDependencies> {
            when (it) {
                "getApiClient" -> apiClient
                "getErrorHandler" -> ResultHandler()
                "getSettings" -> MatchTestKit.Settings()
                "getAnalytics" -> fake<com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker> { }
                else -> fake<com.valvorix.core.core_navigation_api.AppNavigator> { }
            }
        }
        TagSquadComponent(dependencies).viewModelFactory("101", "101").create(SquadViewModel::class.java)
    }

    /**
     * Blocks the test thread until the state flow emits a state that meets the condition.
     * withTimeout throws TimeoutCancellationException after 10 s.
     */
    private fun await(condition: (SquadState) -> Boolean) = runBlocking { withTimeout(10_000) { viewModel.container.stateFlow.first(condition) } }

    @Test
    fun `the tab opens on the line-up of the newest year by position with the loaned player, and another year reloads it`() {
        // Both conditions must hold before state is read: line-up loading has ended and the loaned
        // players have arrived.
        val state = await { it.lineUpLoad == LoadUIStateType.NONE && it.loanedPlayers.isNotEmpty() }

        assertEquals("2025/26", state.selectedYear?.name)
        // Players are grouped by position in the order goalkeeper, defender, midfielder, forward,
        // and each group's size is checked.
        assertEquals(
            listOf(PlayersPosition.GOALKEEPER to 1, PlayersPosition.DEFENDER to 4, PlayersPosition.MIDFIELDER to 4, PlayersPosition.FORWARD to 4),
            state.lineUpGroups.map { (position, players) -> position to players.size },
        )
        // The goalkeeper group holds exactly one player.
        assertEquals("Tom Hale", state.lineUpGroups.first().second.single().name)
        assertEquals(listOf("Luca Young"), state.loanedPlayers.map { it.name })
        // At least one player has matches in the newest year, which contrasts with the all-zero
        // check for 2024/25 below.
        assertTrue(state.lineUp.any { it.matches > 0 })

        viewModel.onYearSelect(SquadItem("2024/25", YearSelectionModel("2024")))
        // The reload is done when the year id is 2024, loading has ended and every player shows
        // zero matches.
        await { it.selectedYear?.id == "2024" && it.lineUpLoad == LoadUIStateType.NONE && it.lineUp.all { p -> p.matches == 0 } }
    }

    @Test
    fun `the statistics show the squad's figures and rankings, and another season reloads them`() {
        // The test waits until seasons are known and the line-up has loaded before switching to
        // statistics.
        await { it.seasons != null && it.lineUpLoad == LoadUIStateType.NONE }
        viewModel.loadData(SquadButtonType.STATISTICS)
        val state = await { it.statisticsLoad == LoadUIStateType.NONE && it.squadStats.isNotEmpty() }

        // The squad figures come in the order 13, 3, 2.
        assertEquals(listOf(13, 3, 2), state.squadStats.map { it.value })
        assertTrue(state.statRows.isNotEmpty())

        // The season item carries a SeasonIdModel, and selecting season 10 reloads the statistics.
        viewModel.onSeasonSelect(SquadItem("2024/25", SeasonIdModel("10")))
        // The reload is done when season 10 is applied, loading has ended and no player stats
        // remain.
        await { it.statisticsFilter.selectedSeasonId == "10" && it.statisticsLoad == LoadUIStateType.NONE && it.playersStats.isEmpty() }
    }
}
