/*
 * Tests how CoreNetworkMapper turns match-event fragments into domain events, how it builds match
 * data from events, teams and status, how it filters the key-moment timeline, and how it maps a
 * side string to TeamSide. The helper functions build the nested generated fragments. Their
 * defaults form one complete goal, so each test changes only the field it checks. Events go
 * through mapMatchEvents in list order, and results are read by index or filtered by event class.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.CardEvent
import com.valvorix.common.common_models.domain.match.match_events.GoalEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchStartEvent
import com.valvorix.common.common_models.domain.match.match_events.PenaltyShootoutEvent
import com.valvorix.core.core_network.fragment.GoalFragment
import com.valvorix.core.core_network.fragment.MatchEventsFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.PenaltyShootoutFragment
import com.valvorix.core.core_network.fragment.RedCardFragment
import com.valvorix.core.core_network.fragment.StatPlayerFragment
import com.valvorix.core.core_network.fragment.SubstitutionFragment
import com.valvorix.core.core_network.fragment.TagPersonInfoFragment
import com.valvorix.core.core_network.fragment.TimelineEventsFragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatEnumTypeTimeline
import com.valvorix.core.core_network.type.StatPenaltyShootoutStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreNetworkMapperTest {

    private val mapper = CoreNetworkMapper(CommonMapper())

    /**
     * The short name also fills the display name; tagName, null by default, becomes the tag's
     * person-info name, which lets tests check which name wins.
     */
    private fun player(id: String = "p1", short: String = "Short", tagName: Any? = null) =
        StatPlayerFragment(
            id = id,
            name = short,
            firstName = "First",
            lastName = "Last",
            displayName = StatPlayerFragment.DisplayName(short),
            tag = StatPlayerFragment.Tag(
                "Tag",
                "tag-$id",
                TagPersonInfoFragment("tag-$id", TagPersonInfoFragment.Name(tagName), null, null),
            ),
        )

    private fun events(vararg items: MatchEventsFragment.Item?) = MatchEventsFragment(items.toList())

    private fun item(timeline: StatEnumTypeTimeline?, details: MatchEventsFragment.Details?) =
        MatchEventsFragment.Item(timeline, details)

    /**
     * Each event kind has its own nullable slot, wrapped in the generated holder with the
     * __typename string that fragment carries; kinds not passed in stay null.
     */
    private fun details(
        goal: GoalFragment? = null,
        penalty: PenaltyShootoutFragment? = null,
        redCard: RedCardFragment? = null,
        substitution: SubstitutionFragment? = null,
        start: String? = null,
    ) = MatchEventsFragment.Details(
        start = start?.let { MatchEventsFragment.Start(it) },
        end = null,
        breakInfo = null,
        penalty = penalty?.let { MatchEventsFragment.Penalty("statPenaltyShootout", it) },
        redCard = redCard?.let { MatchEventsFragment.RedCard("statRedCard", it) },
        goal = goal?.let { MatchEventsFragment.Goal("statScoreChange", it) },
        substitution = substitution?.let { MatchEventsFragment.Substitution("statSubstitution", it) },
        yellowCard = null,
        yellowRed = null,
        injury = null,
    )

    /**
     * The defaults give a goal with a scorer, minute 10 and the home team, which is expected to be
     * kept; tests null one of these at a time to see the goal dropped.
     */
    private fun goal(type: String? = null, minute: Int? = 10, team: String? = "home", scorer: StatPlayerFragment? = player()) =
        GoalFragment(
            scorer = scorer?.let { GoalFragment.Scorer("statPlayer", it) },
            assist = null,
            team = team,
            minute = minute,
            assistMinute = null,
            type = type,
        )

    @Test
    fun `a goal without a scorer, a minute or a team is left out`() {
        // Only the fourth item has all of scorer, minute and team, so four items in should give
        // exactly one event out.
        val result = mapper.mapMatchEvents(
            events(
                item(StatEnumTypeTimeline.SCORE_CHANGE, details(goal = goal(scorer = null))),
                item(StatEnumTypeTimeline.SCORE_CHANGE, details(goal = goal(minute = null))),
                item(StatEnumTypeTimeline.SCORE_CHANGE, details(goal = goal(team = null))),
                item(StatEnumTypeTimeline.SCORE_CHANGE, details(goal = goal())),
            ),
        )

        assertEquals(1, result.size)
    }

    @Test
    fun `the goal type marks own goals and penalties, and a goal without an assist has an empty assister`() {
        // Output order follows input order, so index 0 is the own_goal item and index 1 the
        // penalty item.
        val result = mapper.mapMatchEvents(
            events(
                item(StatEnumTypeTimeline.SCORE_CHANGE, details(goal = goal(type = "own_goal"))),
                item(StatEnumTypeTimeline.SCORE_CHANGE, details(goal = goal(type = "penalty"))),
            ),
        ).filterIsInstance<GoalEvent>()

        assertTrue(result[0].isOwnGoal && !result[0].isPenalty)
        assertTrue(result[1].isPenalty && !result[1].isOwnGoal)
        assertTrue(result[0].assistPlayerShortInfo.isEmpty())
    }

    @Test
    fun `the name from the player's tag wins over the short name, which is the fallback`() {
        val result = mapper.mapMatchEvents(
            events(
                item(StatEnumTypeTimeline.SCORE_CHANGE, details(goal = goal(scorer = player(short = "J. Doe", tagName = "John Doe")))),
                item(StatEnumTypeTimeline.SCORE_CHANGE, details(goal = goal(scorer = player(short = "J. Doe", tagName = null)))),
            ),
        ).filterIsInstance<GoalEvent>()

        // With tagName null the tag carries no name, so the second scorer is expected to fall back
        // to the short name J. Doe.
        assertEquals(listOf("John Doe", "J. Doe"), result.map { it.playerName })
    }

    @Test
    fun `a shootout kick not taken yet is left out and only a scored kick is successful`() {
        // All three kicks share the default player, the away side and the same number; only the
        // status differs.
        fun kick(status: StatPenaltyShootoutStatus) = item(
            StatEnumTypeTimeline.PENALTY_SHOOTOUT,
            details(penalty = PenaltyShootoutFragment(PenaltyShootoutFragment.Player("statPlayer", player()), status, "away", 3)),
        )

        val result = mapper.mapMatchEvents(
            events(
                kick(StatPenaltyShootoutStatus.NOT_TAKEN_YET),
                kick(StatPenaltyShootoutStatus.SCORED),
                kick(StatPenaltyShootoutStatus.MISSED),
            ),
        ).filterIsInstance<PenaltyShootoutEvent>()

        // Three kicks go in and two come out: NOT_TAKEN_YET is dropped, SCORED gives true and
        // MISSED gives false, and the away string gives TeamSide.AWAY.
        assertEquals(listOf(true, false), result.map { it.isSuccessful })
        assertEquals(TeamSide.AWAY, result[0].side)
    }

    @Test
    fun `a red card keeps its type, and a substitution whose players carry no names is left out`() {
        // Name, first name, last name and tag are null and the display name is empty, so neither
        // substituted player has any name to show.
        val nameless = StatPlayerFragment("p9", null, null, null, StatPlayerFragment.DisplayName(""), null)
        val result = mapper.mapMatchEvents(
            events(
                item(StatEnumTypeTimeline.RED_CARD, details(redCard = RedCardFragment(RedCardFragment.Player("statPlayer", player()), "home", 40))),
                item(
                    StatEnumTypeTimeline.SUBSTITUTION,
                    details(
                        substitution = SubstitutionFragment(
                            SubstitutionFragment.OutPlayer("statPlayer", nameless),
                            SubstitutionFragment.InPlayer("statPlayer", nameless),
                            "home",
                            60,
                        ),
                    ),
                ),
            ),
        )

        // Of the two items only the red card is expected to remain, and its card type stays RED.
        assertEquals(1, result.size)
        assertEquals(PlayerCard.RED, (result[0] as CardEvent).type)
    }

    @Test
    fun `null items, items of an unknown type and a null list give no events`() {
        // A null item list is expected to give an empty result rather than an error.
        assertTrue(mapper.mapMatchEvents(MatchEventsFragment(null)).isEmpty())
        val result = mapper.mapMatchEvents(
            events(null, item(null, details(start = "x")), item(StatEnumTypeTimeline.MATCH_STARTED, details(start = "Kick-off"))),
        )
        assertEquals("Kick-off", (result.single() as MatchStartEvent).eventText)
    }

    @Test
    fun `a match without events gives null and a live match is in process`() {
        val teams = MatchTeamsFragment(null, null)
        // With an empty event list mapMatch returns null, even though teams and a status are
        // given.
        assertNull(mapper.mapMatch(events(), teams, MatchStatus.LIVE))

        // One goal is enough to give data; LIVE marks it as in process, and with null teams the
        // home name is expected to be an empty string.
        val data = mapper.mapMatch(events(item(StatEnumTypeTimeline.SCORE_CHANGE, details(goal = goal()))), teams, MatchStatus.LIVE)
        assertTrue(data!!.isMatchProcess)
        assertEquals("", data.homeTeamName)
    }

    @Test
    fun `the timeline of key moments leaves out start markers`() {
        // mapTimelineEvents is an extension declared inside the mapper, so it is called within
        // with(mapper). The MATCH_STARTED item carries no details and is expected to be dropped,
        // leaving only the goal.
        val result = with(mapper) {
            listOf(
                TimelineEventsFragment.Item(StatEnumTypeTimeline.MATCH_STARTED, null),
                TimelineEventsFragment.Item(
                    StatEnumTypeTimeline.SCORE_CHANGE,
                    TimelineEventsFragment.Details(null, null, TimelineEventsFragment.Goal("statScoreChange", goal()), null, null, null),
                ),
            ).mapTimelineEvents()
        }

        assertTrue(result.single() is GoalEvent)
    }

    @Test
    fun `the side is home whatever its case and away for anything else`() {
        // Home matches HOME whatever its letter case; an empty string, like any other value, maps
        // to AWAY.
        assertEquals(TeamSide.HOME, mapper.toTeamSide("Home"))
        assertEquals(TeamSide.AWAY, mapper.toTeamSide(""))
    }
}
