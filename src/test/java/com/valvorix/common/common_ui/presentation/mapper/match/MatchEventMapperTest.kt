/*
 * Checks MatchEventMapper.mapMatchEvents, which turns MatchEventsData into one
 * MatchEventsWidgetItem, or null for null data. The tests cover several rules. Event order follows
 * isMatchProcess. When nothing is selected, one event is chosen as the detailed one. Only the
 * first penalty-shootout kick reaches the timeline, and cards of unknown colour are dropped.
 * Events are built with full player names and empty short names.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.CardEvent
import com.valvorix.common.common_models.domain.match.match_events.GoalEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEndEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchStartEvent
import com.valvorix.common.common_models.domain.match.match_events.PenaltyShootoutEvent
import com.valvorix.common.common_models.domain.match_new.MatchEventsData
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventDetailedUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MatchEventMapperTest {

    private val mapper = MatchEventMapper(FakeResourceManager())
    private val name = PlayerName(firstName = "Ann", lastName = "Lee")

    /**
     * Start and end events have empty text, so only their ids and positions matter.
     */
    private val start = MatchStartEvent(id = "start", eventText = "")
    private val goal = GoalEvent(
        id = "goal", playerName = "", minute = 10, minuteAdded = 0, side = TeamSide.HOME, playerId = "p",
        playerTagId = "t", isOwnGoal = false, isPenalty = false, playerFullInfo = name, playerShortInfo = PlayerName(),
        assistPlayerFullInfo = PlayerName(), assistPlayerShortInfo = PlayerName(),
    )
    private val end = MatchEndEvent(id = "end", eventText = "")

    /**
     * Both kicks share ordinal 1 and the away side, so the only difference between them is the id.
     */
    private fun shootout(id: String) = PenaltyShootoutEvent(
        id = id, side = TeamSide.AWAY, isSuccessful = true, ordinalNumber = 1, playerId = "p", playerTagId = "t",
        playerName = "", playerFullInfo = name, playerShortInfo = PlayerName(),
    )

    private fun card(id: String, type: PlayerCard) = CardEvent(
        id = id, playerName = "", minute = 5, type = type, side = TeamSide.AWAY, playerId = "p", playerTagId = "t",
        playerFullInfo = name, playerShortInfo = PlayerName(),
    )

    private fun data(events: List<MatchEvent>, inProcess: Boolean) = MatchEventsData(
        homeTeamName = "Home", awayTeamName = "Away", homeTeamShortName = "H", awayTeamShortName = "A",
        isMatchProcess = inProcess, matchEvents = events,
    )

    /**
     * An empty selected id means nothing is selected. The cast fails the test if the mapper
     * returns any other type.
     */
    private fun map(events: List<MatchEvent>, inProcess: Boolean, selected: String = "") =
        mapper.mapMatchEvents(data(events, inProcess), selected) as MatchEventsWidgetItem

    @Test
    fun `no event data gives no widget`() {
        assertNull(mapper.mapMatchEvents(null, ""))
    }

    @Test
    fun `a finished match lists events in source order and a live one newest first`() {
        assertEquals(listOf("start", "goal", "end"), map(listOf(start, goal, end), inProcess = false).eventItems.map { it.id })
        // A live match reverses the source order, so the newest event comes first.
        assertEquals(listOf("end", "goal", "start"), map(listOf(start, goal, end), inProcess = true).eventItems.map { it.id })
    }

    @Test
    fun `without a selection the first event of a finished match and the last of a live one is detailed`() {
        // The finished match [goal, end] details its first event, which is the goal. The live
        // match [start, goal] details its last event, again the goal.
        val finished = map(listOf(goal, end), inProcess = false)
        val live = map(listOf(start, goal), inProcess = true)

        assertTrue(finished.selectedItem is MatchEventDetailedUIModel.Goal)
        assertEquals("goal", live.selectedItem?.id)
        // The detailed event is also flagged as selected in the timeline list.
        assertTrue(finished.eventItems.single { it.id == "goal" }.isSelected)
    }

    @Test
    fun `only the first shootout kick becomes a timeline item`() {
        // "start" is passed as the selection so that the default choice plays no part. The second
        // kick, k2, is dropped.
        val items = map(listOf(start, shootout("k1"), shootout("k2")), inProcess = false, selected = "start").eventItems

        assertEquals(listOf("start", "k1"), items.map { it.id })
        assertEquals(MatchEventUIModel.Type.PENALTY_SHOOTOUT, items.last().type)
    }

    @Test
    fun `a card of unknown colour is left out of the timeline`() {
        // The ELSE card is dropped and only the red card remains. Selecting "c2" keeps the default
        // choice out of the test.
        val items = map(listOf(card("c1", PlayerCard.ELSE), card("c2", PlayerCard.RED)), inProcess = false, selected = "c2").eventItems

        assertEquals(listOf("c2"), items.map { it.id })
        // This card is on the away side and comes out with isTeamFirst false.
        assertEquals(false, items.single().isTeamFirst)
    }
}
