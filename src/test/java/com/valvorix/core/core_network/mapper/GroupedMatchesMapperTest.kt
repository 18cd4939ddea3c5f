/*
 * Tests GroupedMatchesMapper.groupByStage, which turns the stage groups of the tournament-stages
 * query into a map from stage name to that stage's matches. The helpers wrap the generated
 * tournamentstages holders around a MatchNodeFragment. By default it is an ended match with no
 * format, scheduled at 1. Results are checked as the key order, as the list under one stage name,
 * or as ids per stage.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.fragment.MatchNodeFragment
import com.valvorix.core.core_network.tournamentstages
import com.valvorix.core.core_network.type.MatchStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GroupedMatchesMapperTest {

    private val mapper = GroupedMatchesMapper(CommonMapper())

    private fun match(id: String, format: String? = null, status: MatchStatus? = MatchStatus.ENDED, scheduledAt: Int? = 1) =
        tournamentstages.MatchHolder(
            tournamentstages.Node(
                MatchNodeFragment(
                    id,
                    MatchNodeFragment.Details(
                        scheduledAt = scheduledAt,
                        format = format,
                        statusInfo = MatchNodeFragment.StatusInfo("FT"),
                        tournamentInfo = MatchNodeFragment.TournamentInfo(status),
                    ),
                ),
            ),
        )

    private fun stage(name: String, vararg matches: tournamentstages.MatchHolder?) =
        tournamentstages.Stage(name, matches.toList())

    private fun group(vararg stages: tournamentstages.Stage?) = tournamentstages.StageGroup(stages.toList())

    @Test
    fun `no stage list gives null`() {
        assertNull(mapper.groupByStage(null))
    }

    @Test
    fun `a numeric stage name becomes a range and keys are sorted as text`() {
        // Stage 8 becomes 7/8 and 16 becomes 15/16; compared as text, 1 sorts before 7 and digits
        // sort before F, which gives 15/16, 7/8, Final.
        val result = mapper.groupByStage(listOf(group(stage("Final", match("1")), stage("8", match("2")), stage("16", match("3")))))!!

        assertEquals(listOf("15/16", "7/8", "Final"), result.keys.toList())
    }

    @Test
    fun `stages sharing a name across groups are merged with domestic league matches first`() {
        // Both groups hold a stage named Group A, so their matches merge into one list.
        // DOMESTIC_LEAGUE puts league ahead of cup even though cup came first.
        val result = mapper.groupByStage(
            listOf(
                group(stage("Group A", match("cup", "international"))),
                group(stage("Group A", match("league", "DOMESTIC_LEAGUE"))),
            ),
        )!!

        assertEquals(listOf("league", "cup"), result.getValue("Group A").map { it.id })
    }

    @Test
    fun `a stage without a name or without matches, and a holder without a node, are left out`() {
        val result = mapper.groupByStage(
            listOf(group(null, stage("", match("1")), stage("Empty"), stage("Final", tournamentstages.MatchHolder(null), match("2")))),
        )!!

        assertEquals(mapOf("Final" to listOf("2")), result.mapValues { (_, matches) -> matches.map { it.id } })
    }

    @Test
    fun `a match takes its state from its status, or has not started when only a start time is known`() {
        val result = mapper.groupByStage(
            listOf(group(stage("Final", match("1", status = MatchStatus.CANCELLED), match("2", status = null)))),
        )!!

        assertEquals(listOf(MatchState.MATCH_CANCELED, MatchState.MATCH_NOT_STARTED), result.getValue("Final").map { it.status })
    }
}
