/*
 * Drives the squad tab's state reducer with data loaded from the StubServer for match 1101, and
 * checks team selection, the line-up view and folding of groups. The repository uses
 * MatchTestKit's network source and settings. The reducer is assembled from the real UI mappers,
 * which all share one FakeResourceManager and one MatchSquadCommonUIMapper. Each test starts from
 * a loaded state that setData builds from an empty MatchSquadScreenState. The tests keep earlier
 * states and compare them with what the reducer returns.
 */
package com.valvorix.features.match.feature_match_squad

import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchSquadWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.StubServer
import com.valvorix.features.match.MatchTestKit
import com.valvorix.features.match.feature_match_squad.data.MatchSquadRepositoryImpl
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadUIMapper
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenStateReducer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadUIMapper as MatchSquadMainUIMapper

class MatchSquadTest {
    companion object {
        /**
         * JUnit applies the class rule around the whole class, so every test here shares one
         * server.
         */
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val repository = MatchSquadRepositoryImpl(MatchTestKit.matchNetworkSource(server), MatchTestKit.Settings(), ResultHandler())
    /**
     * Both squad mappers and the widget mapper get the same common mapper and resources, while
     * each one gets its own PersonNameUIMapper.
     */
    private val reducer = FakeResourceManager().let { resources ->
        val common = MatchSquadCommonUIMapper(resources)
        MatchSquadScreenStateReducer(
            MatchSquadUIMapper(
                MatchSquadMainUIMapper(
                    MatchSquadLineUpMapper(resources, common, PersonNameUIMapper()),
                    MatchSquadLineUpUIMapper(resources, common, PersonNameUIMapper()),
                    common,
                    resources,
                ),
            ),
            MatchSquadWidgetMapper(resources, PersonNameUIMapper(), common),
        )
    }

    /**
     * JUnit creates a new test instance for every test, so this eager load runs once per test and
     * no test sees state left by another.
     */
    private val loaded = runBlocking {
        reducer.setData(MatchSquadScreenState(), repository.loadMatchSquadTabData("1101").getOrThrow())
    }

    @Test
    fun `the squad tab opens on the home team and switching to the away team shows its line-up`() {
        val homeTeam = loaded.data?.matchDetails?.homeTeam
        // The away team must exist; the !! fails the test at once if the match details lack it.
        val awayTeam = loaded.data?.matchDetails?.awayTeam!!
        // The view is first switched to LINEUP, so that the render items show a team's line-up and
        // picking another team can change them.
        val list = reducer.setViewType(loaded, MatchSquadViewType.LINEUP)

        // A freshly loaded state is expected to have the home team already selected, with no
        // selectTeam call.
        assertEquals(homeTeam?.id, loaded.selectedTeamId)
        // This only checks that the rendered list differs after picking the away team, not what
        // the list contains.
        assertNotEquals(list.renderItems, reducer.selectTeam(list, awayTeam.id).renderItems)
    }

    @Test
    fun `picking the open group again folds it`() {
        // Toggling a group that is not open opens it, and its id becomes expandedItemId.
        val opened = reducer.toggleExpandedGroup(loaded, "substitutions")

        assertEquals("substitutions", opened.expandedItemId)
        // Toggling the same id a second time folds the group, leaving an empty expandedItemId
        // rather than null.
        assertEquals("", reducer.toggleExpandedGroup(opened, "substitutions").expandedItemId)
    }
}
