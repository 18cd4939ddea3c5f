/*
 * Builds the All matches list from an in-memory MatchCenterResponse holding one tournament of two
 * matches, with no server involved. It checks how the reducer's favourite block reacts when
 * favourite matches are added, removed and set. The reducer uses MatchCenterTestKit's common
 * mapper, and every match comes from the local match helper. favoriteBlock turns the rendered rows
 * into short strings, so that each test can compare the whole block in a single assertEquals.
 */
package com.valvorix.features.matches.feature_match_center

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.core.core_network.models.match_center.MatchCenterTournament
import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.MatchCenterPromoBlockUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.models.FavoriteHeaderItem
import com.valvorix.features.matches.feature_match_center.presentation.models.FavoritePromoItem
import com.valvorix.features.matches.feature_match_center.presentation.models.TournamentHeaderItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateReducer
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The favourite block at the top of the All matches list.
 */
class AllMatchesStateReducerTest {
    /**
     * The same common mapper instance is passed to AllScreenUIMapper and to the promo-block
     * mapper.
     */
    private val reducer = MatchCenterTestKit.commonMapper().let {
        AllMatchesStateReducer(AllScreenUIMapper(it, MatchCenterPromoBlockUIMapper(it), DateTimeUIUtils))
    }

    /**
     * Builds a match that has not started, set at time 0, with team ids made from the match id
     * prefixed by h and a; only the id differs between calls.
     */
    private fun match(id: String) = Match(
        id = id, state = MatchState.MATCH_NOT_STARTED, timeMs = 0L, isOnlyDate = false, liveMinute = 0,
        isShowNewScore = false, winnerId = null,
        homeTeam = Match.MatchTeam(Match.Team("h$id", "Home $id", ""), 0, 0),
        awayTeam = Match.MatchTeam(Match.Team("a$id", "Away $id", ""), 0, 0),
    )

    /**
     * The selected date and every match time are 0, so the tests rely on these matches counting as
     * matches of the selected day.
     */
    private val loaded = reducer.updateMatches(
        AllMatchesScreenState(selectedDate = 0L),
        MatchCenterResponse(0, listOf(MatchCenterTournament(Tournament("1", "tag-1", "League", "", true), listOf(match("1"), match("2"))))),
    )

    /** The rows down to the first tournament heading, as kinds and match ids. */
    private fun AllMatchesScreenState.favoriteBlock() = renderItems.items
        .takeWhile { it !is TournamentHeaderItem }
        .mapNotNull {
            // Rows of any other kind are dropped by mapNotNull, so only these three kinds can
            // appear in the result.
            when (it) {
                is FavoriteHeaderItem -> "header"
                is FavoritePromoItem -> "promo"
                is MatchShortTeaserUIModel -> "match ${it.matchId} favorite=${it.isFavorite}"
                else -> null
            }
        }

    @Test
    fun `a favourite match of the day is shown above the tournaments, and leaves when removed`() {
        // Adding match 2 replaces the promo with that match's teaser, flagged as favourite.
        val added = reducer.addFavoriteMatch(loaded, "2")
        assertEquals(listOf("header", "match 2 favorite=true"), added.favoriteBlock())

        // Removing the only favourite brings the promo back under the header.
        assertEquals(listOf("header", "promo"), reducer.removeFavoriteMatch(added, "2").favoriteBlock())
    }

    @Test
    fun `with favourites only on other days the block is hidden, with none it invites to add one`() {
        // With no favourites at all, the block shows the header followed by the promo.
        assertEquals(listOf("header", "promo"), loaded.favoriteBlock())

        // Match 9 is a favourite but is not among the loaded matches. updateMatches is run again
        // on the same tournaments, so the block is rebuilt with that favourite list.
        val elsewhere = reducer.updateMatches(
            reducer.setFavoriteMatches(loaded, listOf(FavoriteMatch(matchId = "9"))),
            MatchCenterResponse(0, loaded.tournamentsMatches!!),
        )
        // The result is expected to be empty, not merely missing the promo: the header goes as
        // well.
        assertEquals(emptyList<String>(), elsewhere.favoriteBlock())
    }
}
