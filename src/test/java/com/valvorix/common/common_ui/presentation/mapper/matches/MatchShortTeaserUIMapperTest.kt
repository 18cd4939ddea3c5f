/*
 * Checks MatchShortTeaserUIMapper. createTeaserModel splits matches into cards of up to three. It
 * appends the given ad, if any, to every card and gives each match a background that depends on
 * its place in the card. Null or empty input gives no model. mapMatchShortTeaser splits each team
 * name at its first space into a plain part and a bold part.
 */
package com.valvorix.common.common_ui.presentation.mapper.matches

import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class MatchShortTeaserUIMapperTest {

    private val mapper = MatchShortTeaserUIMapper(FakeResourceManager(), DateTimeUIUtils)
    private val ad = TeaserAd(id = "ad", title = "Ad", imageUrl = "", url = "https://ads.example/ad")

    /**
     * Team ids are built from the match id, for example "h1" and "a1", so every match has distinct
     * teams. By default a match has not started and its scores are zero.
     */
    private fun match(id: String, state: MatchState = MatchState.MATCH_NOT_STARTED, home: String = "Home Team") = Match(
        id = id,
        state = state,
        timeMs = 0L,
        isOnlyDate = false,
        liveMinute = 0,
        isShowNewScore = false,
        winnerId = null,
        homeTeam = Match.MatchTeam(Match.Team("h$id", home, ""), 0, 0),
        awayTeam = Match.MatchTeam(Match.Team("a$id", "Away", ""), 0, 0),
    )

    /**
     * Ad items are skipped, so only match backgrounds are compared.
     */
    private fun types(items: List<Any>) =
        items.filterIsInstance<MatchShortTeaserUIModel>().map { it.backgroundType }

    @Test
    fun `matches are split into cards of three and every card ends with the ad`() {
        val model = mapper.createTeaserModel((1..7).map { match("$it") }, ad, emptySet())!!

        // Seven matches split into 3, 3 and 1. With the ad appended to each card, the sizes are 4,
        // 4 and 2.
        assertEquals(listOf(4, 4, 2), model.items.map { it.items.size })
        // assertSame shows that every card holds the same ad instance, not a copy.
        model.items.forEach { card -> assertSame(ad, card.items.last()) }
    }

    @Test
    fun `background type follows the position in the card and whether an ad closes it`() {
        val threeWithoutAd = mapper.createTeaserModel((1..3).map { match("$it") }, null, emptySet())!!
        val oneWithoutAd = mapper.createTeaserModel(listOf(match("1")), null, emptySet())!!
        val twoWithAd = mapper.createTeaserModel((1..2).map { match("$it") }, ad, emptySet())!!

        assertEquals(listOf(BackgroundType.FIRST, BackgroundType.MIDDLE, BackgroundType.LAST), types(threeWithoutAd.items[0].items))
        assertEquals(listOf(BackgroundType.SINGLE), types(oneWithoutAd.items[0].items))
        // The ad takes the last place in the card, so the second of two matches is MIDDLE, not
        // LAST. A lone match with no ad is SINGLE.
        assertEquals(listOf(BackgroundType.FIRST, BackgroundType.MIDDLE), types(twoWithAd.items[0].items))
    }

    @Test
    fun `no matches give no teaser model`() {
        assertNull(mapper.createTeaserModel(null, ad, emptySet()))
        assertNull(mapper.createTeaserModel(emptyList(), ad, emptySet()))
    }

    @Test
    fun `team name is split at the first space into a plain and a bold part`() {
        // A three-word home name gives its first word as the plain part and the other two as the
        // second part. "Away" has no space, so its second part is empty.
        val item = mapper.mapMatchShortTeaser(match("1", home = "Real Madrid CF"), BackgroundType.SINGLE)!!

        assertEquals("Real", item.homeTeamName)
        assertEquals("Madrid CF", item.homeTeamNameSecond)
        assertTrue(item.showHomeNameSecondPart)
        assertEquals("", item.awayTeamNameSecond)
    }

    @Test
    fun `a match in an unknown state is shown without a status`() {
        val model = mapper.createTeaserModel(listOf(match("1", MatchState.UNKNOWN), match("2")), null, emptySet())!!

        // The UNKNOWN match is kept as a card with an empty status. Here the not-started match's
        // status is empty as well.
        assertEquals(listOf("", ""), model.items[0].items.filterIsInstance<MatchShortTeaserUIModel>().map { it.statusText })
    }
}
