/*
 * Tests two helpers from the extensions package: the filter that picks the matches of a bracket
 * round, and the conversion of a sport name into a Sport model. The small match and scores helpers
 * build RoundFragment and MatchDetailsFragment values by hand.
 */
package com.valvorix.core.core_network.extensions

import com.valvorix.common.common_models.domain.Sport
import com.valvorix.core.core_network.fragment.MatchDetailsFragment
import com.valvorix.core.core_network.fragment.RoundFragment
import com.valvorix.core.core_network.type.StatTypePeriodScore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BracketExtensionsTest {

    private fun match(id: String, scores: MatchDetailsFragment.MatchPeriodScores?) =
        RoundFragment.RoundMatch("statMatch", MatchDetailsFragment(id, scores))

    private fun scores(vararg items: MatchDetailsFragment.Item) =
        MatchDetailsFragment.MatchPeriodScores(MatchDetailsFragment.PeriodScores(items.toList()))

    @Test
    fun `only a match whose score list is present but empty is dropped`() {
        val round = RoundFragment(
            "r1",
            "Final",
            null,
            listOf(
                match("with", scores(MatchDetailsFragment.Item(StatTypePeriodScore.REGULAR_PERIOD, 1, 0))),
                match("empty", scores()),
                match("none", null),
            ),
        )

        // A null score holder is kept and only an empty score list is dropped, so the expected ids
        // are with and none; a null round gives an empty list.
        assertEquals(listOf("with", "none"), getMatchesWithPeriodScores(round).map { it.id })
        assertTrue(getMatchesWithPeriodScores(null).isEmpty())
    }

    @Test
    fun `a sport name is matched whatever its case, and an empty name is the empty sport`() {
        assertEquals(Sport("FOOTBALL", "FOOTBALL", true), "football".toSportModel())
        assertEquals(Sport.empty(), "".toSportModel())
    }
}
