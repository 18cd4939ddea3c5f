/*
 * Loads the table tab for match 1101 from the StubServer and checks the rows the reducer renders
 * from it. The interactor sits on a repository that uses both the match network source and the
 * match-season network source from MatchTestKit, together with its settings. The reducer maps the
 * loaded data through MatchTableTabUIMapper, which combines a table-items mapper and a play-off
 * mapper. onDataLoaded starts from an empty MatchTableScreenState, so the rows depend only on the
 * loaded data.
 */
package com.valvorix.features.match.feature_match_table

import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapperFlags
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsDisplayType
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTeamItemUIModel
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.StubServer
import com.valvorix.features.match.MatchTestKit
import com.valvorix.features.match.feature_match_table.data.GetMatchTableTabDataInteractorImpl
import com.valvorix.features.match.feature_match_table.data.MatchTableTabRepositoryImpl
import com.valvorix.features.match.feature_match_table.presentation.mapper.MatchTableItemsMapper
import com.valvorix.features.match.feature_match_table.presentation.mapper.MatchTableTabUIMapper
import com.valvorix.features.match.feature_match_table.presentation.mapper.PlayoffTableMapper
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenState
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenStateReducer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test

class MatchTableTest {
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
     * The arguments of this repository come in a different order from the others in these tests:
     * the result handler first, then the match source, the settings and the season source.
     */
    private val interactor = GetMatchTableTabDataInteractorImpl(
        MatchTableTabRepositoryImpl(
            ResultHandler(),
            MatchTestKit.matchNetworkSource(server),
            MatchTestKit.Settings(),
            MatchTestKit.matchSeasonNetworkSource(server),
        ),
    )
    /**
     * One FakeResourceManager feeds the table-items mapper and the play-off flags alike.
     */
    private val reducer = FakeResourceManager().let { resources ->
        MatchTableScreenStateReducer(
            MatchTableTabUIMapper(
                MatchTableItemsMapper(TableItemsUIMapper(resources, TableItemsDisplayType)),
                PlayoffTableMapper(PlayoffDuelMapperFlags(DateTimeUIUtils, DateFormat2(), resources)),
            ),
        )
    }

    @Test
    fun `the table tab lists the league's teams by rank and marks the two teams of the match`() {
        val state = runBlocking { reducer.onDataLoaded(MatchTableScreenState(), interactor.execute("1101").getOrThrow()) }
        // Only team rows are kept, so headers or other row kinds in the render list do not affect
        // the counts below.
        val rows = state.renderItems.items.filterIsInstance<TableTeamItemUIModel>()

        // Six team rows are expected.
        assertEquals(6, rows.size)
        // The positions are strings and must run 1 to 6 in list order, so the rows must already be
        // sorted by rank.
        assertEquals((1..6).map(Int::toString), rows.map { it.position })
        // The highlighted rows are compared as a set, so their order does not matter; teams 101
        // and 102 are expected to be the match's two sides, and no other row may be highlighted.
        assertEquals(setOf("101", "102"), rows.filter { it.isHighlighted }.map { it.teamId }.toSet())
    }
}
