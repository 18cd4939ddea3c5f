/*
 * Checks PenaltyShootoutMapper.buildPenaltyShootoutItems. A null shootout gives an empty list.
 * Otherwise the list starts with a spacer and a header, followed by one line per round. A round is
 * a pair of home and away attempts, and either side may be null. Each line shows the running
 * score, and the last line closes the block.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.match_new.MatchPenaltyShootout
import com.valvorix.common.common_models.domain.match_new.PenaltyAttempt
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutHeaderModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutLineModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PenaltyShootoutMapperTest {

    private val mapper = PenaltyShootoutMapper()

    /**
     * The last argument is that side's running score after the kick, as the score test shows.
     */
    private fun attempt(name: String, scored: Boolean, score: Int) = PenaltyAttempt(name, "", scored, score)

    /**
     * Keeps only the round lines and drops the leading spacer and header.
     */
    private fun lines(vararg attempts: Pair<PenaltyAttempt?, PenaltyAttempt?>) =
        mapper.buildPenaltyShootoutItems(MatchPenaltyShootout("Home", "", "Away", "", attempts.toList()))
            .filterIsInstance<PenaltyShootoutLineModel>()

    @Test
    fun `no shootout gives no items and a shootout starts with a spacer and a header`() {
        assertTrue(mapper.buildPenaltyShootoutItems(null).isEmpty())
        val items = mapper.buildPenaltyShootoutItems(MatchPenaltyShootout("Home", "", "Away", "", emptyList()))
        assertTrue(items[0] is SpacerItem && items[1] is PenaltyShootoutHeaderModel)
    }

    @Test
    fun `a side without a kick in a round keeps its score from the round before`() {
        val result = lines(
            attempt("A", true, 1) to attempt("B", true, 1),
            attempt("C", true, 2) to null,
        )

        // Round 1: home 1, away 1, so "1 : 1". Round 2 has no away kick, so away stays at 1, which
        // gives "2 : 1".
        assertEquals(listOf("1 : 1", "2 : 1"), result.map { it.score })
    }

    @Test
    fun `a missing kick has no name and no icon`() {
        // A home miss with no away kick still shows an icon for the home side. The absent away
        // side gets an empty name, no icon, and hasSecondAttempt false.
        val line = lines(attempt("A", false, 0) to null).single()

        assertEquals("", line.nameSecond)
        assertNull(line.iconSecond)
        assertEquals(false, line.hasSecondAttempt)
        assertTrue(line.iconFirst != null)
    }

    @Test
    fun `only the last round closes the block and it has no divider`() {
        val result = lines(attempt("A", true, 1) to attempt("B", true, 1), attempt("C", true, 2) to attempt("D", false, 1))

        // The first of two rounds is FLAT and has a divider. The last is BOTTOM_ROUNDED and has
        // none.
        assertEquals(listOf(BackgroundMainType.FLAT, BackgroundMainType.BOTTOM_ROUNDED), result.map { it.backgroundMainType })
        assertEquals(listOf(true, false), result.map { it.showDivider })
    }
}
