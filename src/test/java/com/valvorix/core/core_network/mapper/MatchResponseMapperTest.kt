/*
 * Tests MatchResponseMapper.mapResponse on the squad-tab match of GetMatchSquadTabDataQuery. It
 * checks the match state taken from the status and the team line-ups built from each side's squad
 * fragment. The mapper is wired by hand from real helper, data, players and core mappers over one
 * CommonMapper. The helpers build a live match whose two sides have started, with named teams and
 * no line-up entries, so each test overrides only the side or status it checks.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.fragment.LineupsFragment
import com.valvorix.core.core_network.fragment.MatchEventsFragment
import com.valvorix.core.core_network.fragment.MatchSquadTeamFragment
import com.valvorix.core.core_network.fragment.MatchTeamInfoFragment
import com.valvorix.core.core_network.fragment.PlayerFragment
import com.valvorix.core.core_network.type.MatchStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MatchResponseMapperTest {

    private val commonMapper = CommonMapper()
    private val mapper = MatchResponseMapper(
        MatchHelperMapper(commonMapper),
        MatchDataMapper(commonMapper, PlayersMapper(commonMapper), DateFormat2(), CoreNetworkMapper(commonMapper)),
    )

    private fun playerFragment(id: String) = PlayerFragment(id, "F", null, "L", "7", null, null, null)

    /**
     * A starting entry; a null id leaves the player reference empty, and such an entry is expected
     * to be skipped in the line-up.
     */
    private fun entry(id: String?, name: String) = LineupsFragment.LineupEntryHolder(
        name = name,
        positionCode = "MF",
        isStarting = true,
        isSubstitute = false,
        playerRef = LineupsFragment.PlayerRef(id?.let(::playerFragment)),
        score = null,
        events = null,
        groups = emptyList(),
    )

    /**
     * Both sides share one teams block: home has a team reference with home-id and the text Home
     * FC, away has only the text Away FC. status supplies the text used to name a side before the
     * start.
     */
    private fun side(
        started: Boolean,
        entries: List<LineupsFragment.LineupEntryHolder>? = null,
        status: String? = "Soon",
    ) = MatchSquadTeamFragment(
        data = MatchSquadTeamFragment.Data(
            isStarted = started,
            teams = MatchSquadTeamFragment.Teams(
                home = MatchSquadTeamFragment.Home(MatchSquadTeamFragment.TeamRef("home-id"), MatchSquadTeamFragment.Text("Home FC")),
                away = MatchSquadTeamFragment.Away(MatchSquadTeamFragment.Text("Away FC")),
            ),
            lineups = LineupsFragment(entries, null),
            info = null,
        ),
        status = MatchSquadTeamFragment.Status(status),
    )

    private fun team(id: String) = MatchTeamInfoFragment(id, "Team $id", MatchTeamInfoFragment.Logo("logo"), null)

    /**
     * Each side is wrapped with team info for home-id or away-id, and passing null leaves that
     * side out. Events are empty and scheduledAtStamp is 100.
     */
    private fun statMatch(
        status: MatchStatus = MatchStatus.LIVE,
        home: MatchSquadTeamFragment? = side(started = true),
        away: MatchSquadTeamFragment? = side(started = true),
    ) = GetMatchSquadTabDataQuery.StatMatch(
        __typename = "statMatch",
        id = "m1",
        matchStatus = status,
        scheduledAtStamp = 100,
        home = home?.let { GetMatchSquadTabDataQuery.Home("statTeamMatch", GetMatchSquadTabDataQuery.Team("statTeam", team("home-id")), it) },
        away = away?.let { GetMatchSquadTabDataQuery.Away("statTeamMatch", GetMatchSquadTabDataQuery.Team1("statTeam", team("away-id")), it) },
        matchEvents = MatchEventsFragment(null),
    )

    @Test
    fun `match statuses map to states, both spellings of cancelled alike`() {
        // Both CANCELED and CANCELLED give MATCH_CANCELED, CLOSED gives ENDED, START_DELAYED gives
        // DELAYED, and Apollo's UNKNOWN__ for unlisted values gives UNKNOWN.
        val states = listOf(
            MatchStatus.CANCELED, MatchStatus.CANCELLED, MatchStatus.CLOSED, MatchStatus.START_DELAYED, MatchStatus.UNKNOWN__,
        ).map { mapper.mapResponse(statMatch(status = it))!!.matchState }

        assertEquals(
            listOf(MatchState.MATCH_CANCELED, MatchState.MATCH_CANCELED, MatchState.MATCH_ENDED, MatchState.MATCH_DELAYED, MatchState.UNKNOWN),
            states,
        )
    }

    @Test
    fun `no match gives null, while a missing side still gives the state without a line-up`() {
        assertNull(mapper.mapResponse(null))
        val result = mapper.mapResponse(statMatch(away = null))!!
        assertEquals(MatchState.MATCH_LIVE, result.matchState)
        assertNull(result.matchDetails)
    }

    @Test
    fun `a started match names the home team by its reference and any other team by the away name`() {
        // Both sides have started, so home takes Home FC through its team reference and away takes
        // the away text; the date comes from scheduledAtStamp 100.
        val data = mapper.mapResponse(statMatch())!!.matchDetails!!

        assertEquals("Home FC", data.homeTeam.formationName)
        assertEquals("Away FC", data.awayTeam.formationName)
        assertEquals(100, data.date)
    }

    @Test
    fun `before the start a side is named by the status text, and without it the line-up is null`() {
        val named = mapper.mapResponse(statMatch(home = side(started = false), away = side(started = false)))!!
        assertEquals("Soon", named.matchDetails!!.homeTeam.formationName)

        // Only the home side lacks a status text, yet the whole details object is expected to be
        // null, not just that side's line-up.
        val unnamed = mapper.mapResponse(statMatch(home = side(started = false, status = null), away = side(started = false)))!!
        assertNull(unnamed.matchDetails)
    }

    @Test
    fun `a player listed twice keeps his first entry and entries without a player are skipped`() {
        // Entries in order are p1, an entry with no player, p1 again and p2. Keeping the first p1
        // and skipping the empty entry gives p1 then p2.
        val home = side(started = true, entries = listOf(entry("p1", "first"), entry(null, "nobody"), entry("p1", "second"), entry("p2", "other")))
        val lineUp = mapper.mapResponse(statMatch(home = home))!!.matchDetails!!.homeTeam.lineUp!!

        assertEquals(listOf("p1", "p2"), lineUp.map { it.id })
    }
}
