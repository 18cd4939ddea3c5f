/*
 * Runs the table tab's view model end to end against the StubServer, which is reached through an
 * Apollo client. It checks a team's chips and rows, stepping through a cup's playoff rounds, and
 * the error screen. Each test builds a fresh TableViewModel, which loads without any call from the
 * test, and awaitState then polls its state flow until a settled state meets the test's condition.
 * tableStateUpdater and chips are internal so that TableFiltersTest shares the same updater wiring
 * and the same way of reading chips.
 */
package com.valvorix.features.tags.feature_tag_table

import com.valvorix.common.common_bl.sport.data.StandingsInteractorImpl
import com.valvorix.common.common_bl.sport.data.TournamentsInteractorImpl
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapperFlags
import com.valvorix.common.common_ui.presentation.mapper.table.TableFiltersUIMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsDisplayType
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TeamTableStageFinder
import com.valvorix.common.common_ui.presentation.mapper.table.TournamentTableStageFinder
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.Duel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.Round
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersItem
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTeamItemUIModel
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.source.impl.MatchSeasonNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TabMatchesNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TournamentsNetworkSourceImpl
import com.valvorix.features.match.MatchTestKit
import com.valvorix.features.tags.feature_tag_table.presentation.screen.content_creator.TagTableContentCreator
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableStateUpdater
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableAnalytics
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableTeamUseCase
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewConfig
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewModel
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

/**
 * Wires the real updater with its real mappers and stage finders, all reading strings through one
 * FakeResourceManager, so expected texts take the res-plus-id form.
 */
internal fun tableStateUpdater() = FakeResourceManager().let { resources ->
    TableStateUpdater(
        TagTableContentCreator(
            TableFiltersUIMapper(
                resources,
                TableItemsUIMapper(resources, TableItemsDisplayType),
                PlayoffDuelMapperFlags(DateTimeUIUtils, DateFormat2(), resources),
            ),
        ),
        TeamTableStageFinder(),
        TournamentTableStageFinder(),
    )
}

/**
 * Reads the single TableFiltersItem as rows of chip names and brackets each selected chip;
 * single() fails the test if there are none or several such items.
 */
internal fun TagTableScreenState.chips() = renderItems.filterIsInstance<TableFiltersItem>().single().filters.map { row ->
    row.map { if (it.isSelected) "[${it.name}]" else it.name }
}

@OptIn(ExperimentalCoroutinesApi::class)
class TagTableTest {
    companion object {
        /**
         * A class rule wraps the whole class run, so all tests share one server instead of each
         * getting its own.
         */
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * With Unconfined as Main, work the view model posts to Main runs at once on the calling
     * thread; resetMain in tearDown restores the dispatcher for later test classes.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Everything on the data path is real network sources, mappers and interactors over the
     * server's Apollo client; analytics and tag navigation are no-ops.
     */
    private fun viewModel(tagObjectId: String, category: TagCategory): TableViewModel {
        val apollo = server.apolloClient()
        val seasons = MapperModule().provideSeasonMapper()
        val teasers = MapperModule().run { provideTeaserMatchesMapper(provideMatchHelperMapper(provideCommonMapper())) }
        // This one standings interactor goes both into TableTeamUseCase and in as
        // standingsInteractor, so both paths read the same source.
        val standings = StandingsInteractorImpl(TournamentsNetworkSourceImpl(apollo))
        return TableViewModel(
            args = TableViewConfig(tagObjectId, category),
            reducer = tableStateUpdater(),
            analytics = TableAnalytics(object : AnalyticsTracker {
                override fun trackEvent(event: AnalyticsEvent) = Unit
            }),
            tagNavigator = { _, _, _, _, _ -> },
            tableTeamUseCase = TableTeamUseCase(standings),
            tournamentsInteractor = TournamentsInteractorImpl(
                TabMatchesNetworkSourceImpl(apollo, seasons, teasers),
                MatchSeasonNetworkSourceImpl(apollo, seasons),
                MatchTestKit.Settings(),
            ),
            standingsInteractor = standings,
            errorHandler = ResultHandler(),
        )
    }

    /**
     * Skips intermediate states and returns the first one that is not loading and satisfies done;
     * it throws if none arrives within ten seconds.
     */
    private fun TableViewModel.awaitState(done: (TagTableScreenState) -> Boolean) =
        runBlocking { withTimeout(10_000) { container.stateFlow.first { !it.loading && done(it) } } }

    @Test
    fun `a team's table tab shows its seasons and tournaments and its league's table with its own line marked`() {
        // Team 101 in the team category; the wait ends once the table is non-empty.
        val state = viewModel("101", TagCategory.FOOTBALL_TEAM).awaitState { it.table.isNotEmpty() }
        val rows = state.renderItems.filterIsInstance<TableTeamItemUIModel>()

        // Three chip rows are expected: seasons with the newer one selected, tournaments with the
        // first selected, and sides with ALL selected.
        assertEquals(
            listOf(
                listOf("[2025/26]", "2024/25"),
                listOf("[Northern League]", "Federation Cup"),
                listOf("[res${R.string.table_side_all}]", "res${R.string.table_side_home}", "res${R.string.table_side_away}"),
            ),
            state.chips(),
        )
        // Six rows numbered one to six in order, and team 101's row is the only highlighted one.
        assertEquals((1..6).map(Int::toString), rows.map { it.position })
        assertEquals(listOf("101"), rows.filter { it.isHighlighted }.map { it.teamId })
    }

    @Test
    fun `a cup's table tab opens on the last round of its newest season, steps between its rounds and unfolds a duel`() {
        val viewModel = viewModel("3", TagCategory.FOOTBALL_TOURNAMENT)
        // Gives the title of the only Round render item, or null when there are none or several.
        val round = { state: TagTableScreenState -> state.renderItems.filterIsInstance<Round>().singleOrNull()?.title }
        viewModel.awaitState { round(it) == "Final" }

        // One step back reaches the Semi-finals with two duels. Expanding the first must show an
        // expanded duel before the step forward returns to the Final.
        viewModel.onPreviousRoundClick()
        val semiFinals = viewModel.awaitState { round(it) == "Semi-finals" }.renderItems.filterIsInstance<Duel>()
        assertEquals(2, semiFinals.size)
        viewModel.onDuelClick(semiFinals[0].id, expanded = true)
        viewModel.awaitState { state -> state.renderItems.filterIsInstance<Duel>().any { it.isExpanded } }
        viewModel.onNextRoundClick()
        viewModel.awaitState { round(it) == "Final" }
    }

    @Test
    fun `a team the server does not know shows only the error, with refresh off`() {
        // For unknown team 999 the wait ends on the error, and the error item must be the only
        // render item, with refresh disabled.
        val state = viewModel("999", TagCategory.FOOTBALL_TEAM).awaitState { it.error != null }

        assertEquals(listOf(ErrorItem::class), state.renderItems.map { it::class })
        assertEquals(false, state.refreshEnabled)
    }
}
