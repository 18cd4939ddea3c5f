/*
 * Builds the match home tab from StubServer data. GetMatchHomeTabDataInteractorImpl reads through
 * the repository, and MatchScreenStateReducer turns the result into widget rows using the full set
 * of mappers. Each test calls showLoading first, then updateMatchData with the loaded data, and
 * inspects the rows and the selected event. A played match must show a timeline and statistics
 * with one event selected, and a match not yet started must have no timeline.
 */
package com.valvorix.features.match.feature_match_home

import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.AboutMatchUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBettingOddsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchEventMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchSquadWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.PenaltyShootoutMapper
import com.valvorix.common.common_ui.presentation.mapper.match.TeamsInformationUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadUIMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsDisplayType
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsWidgetItem
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.StubServer
import com.valvorix.features.match.MatchTestKit
import com.valvorix.features.match.feature_match_home.data.GetMatchHomeTabDataInteractorImpl
import com.valvorix.features.match.feature_match_home.data.MatchHomeTabDataRepositoryImpl
import com.valvorix.features.match.feature_match_home.presentation.mapper.BroadcastWidgetUIMapper
import com.valvorix.features.match.feature_match_home.presentation.mapper.MatchHomeStateMapper
import com.valvorix.features.match.feature_match_home.presentation.mapper.MatchHomeTabTableUIMapper
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenStateReducer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test

class MatchHomeTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * The repository takes the match source, MatchTestKit.Settings as its settings source and the
     * season source, all built on the shared server.
     */
    private val interactor = GetMatchHomeTabDataInteractorImpl(
        MatchHomeTabDataRepositoryImpl(
            MatchTestKit.matchNetworkSource(server),
            MatchTestKit.Settings(),
            MatchTestKit.matchSeasonNetworkSource(server),
            ResultHandler(),
        ),
    )

    /**
     * One FakeResourceManager feeds every mapper, so every mapped string comes from the same fake.
     */
    private val reducer = FakeResourceManager().let { resources ->
        val squadCommon = MatchSquadCommonUIMapper(resources)
        // MatchHomeStateMapper builds the tab's widgets, while MatchSquadWidgetMapper is passed to
        // the reducer on its own.
        MatchScreenStateReducer(
            MatchHomeStateMapper(
                PenaltyShootoutMapper(),
                MeetingsHistoryUIMapper(DateFormat2(), resources),
                MatchEventMapper(resources),
                MatchStatisticsMapper(resources),
                TeamsInformationUIMapper(TagTeamInformationUIMapper(resources), resources),
                AboutMatchUIMapper(resources, DateTimeUIUtils),
                MatchHomeTabTableUIMapper(TableItemsUIMapper(resources, TableItemsDisplayType)),
                BroadcastWidgetUIMapper(MatchBroadcastUIMapper(resources)),
                MatchSquadUIMapper(
                    MatchSquadLineUpMapper(resources, squadCommon, PersonNameUIMapper()),
                    MatchSquadLineUpUIMapper(resources, squadCommon, PersonNameUIMapper()),
                    squadCommon,
                    resources,
                ),
                MatchBettingOddsMapper(),
            ),
            MatchSquadWidgetMapper(resources, PersonNameUIMapper(), squadCommon),
        )
    }

    /**
     * showLoading comes first, so updateMatchData is applied to a loading state. getOrThrow fails
     * the test if the load fails.
     */
    private fun home(matchId: String) = runBlocking {
        reducer.updateMatchData(reducer.showLoading(MatchScreenState()), interactor.execute(matchId).getOrThrow())
    }

    @Test
    fun `a played match's main tab shows its timeline and statistics, one of its events selected`() {
        val state = home("1101")
        // single() fails the test unless exactly one events widget is present.
        val events = state.renderItems.items.filterIsInstance<MatchEventsWidgetItem>().single()

        // NONE means loading has ended.
        assertEquals(LoadUIStateType.NONE, state.loadingState)
        assertTrue(state.renderItems.items.any { it is MatchStatisticsWidgetItem })
        // The state's selected event id must be non-empty and equal the events widget's selected
        // item, so the state and the widget agree on one event.
        assertTrue(state.matchEventSelectedId.isNotEmpty())
        assertEquals(events.selectedItem?.id, state.matchEventSelectedId)
    }

    @Test
    fun `a match that has not started has no timeline`() {
        val state = home("1109")

        // No events widget at all is expected, not an empty one.
        assertTrue(state.renderItems.items.none { it is MatchEventsWidgetItem })
    }
}
