/*
 * Builds the live-matches list: a top spacer, then each tournament's header, teasers and bottom
 * spacer. There is no favorites block and no ad. A fixed "live_screen" key takes the place of the
 * date in every id, so the ids do not depend on any selected day.
 */
package com.valvorix.features.matches.feature_match_center.presentation.mapper

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesScreenState

class LiveScreenUIMapper(
    private val commonMatchCenterUIMapper: CommonMatchCenterUIMapper,
    private val dateUtil: DateTimeUIUtils,
) {

    fun buildLiveItems(
        state: LiveMatchesScreenState
    ): List<ScreenItem> {
        val tournamentsMatches = state.tournamentsMatches
        // For a null or empty tournament list the result is completely empty, including no top
        // spacer.
        if (tournamentsMatches.isNullOrEmpty()) return emptyList()

        // With this key, header ids take the form
        // "match_center_tournament_id_<id>_live_screen_item_id".
        val dateSelectedId =
            LIVE_SCREEN
        val items = mutableListOf<ScreenItem>()
        items.add(
            SpacerItem(
                id = "${dateSelectedId}$TOP_OFFSET_POSTFIX",
                height = 16
            )
        )

        // isLast is always true because no ad follows a live tournament, so each tournament's
        // final teaser gets the LAST background.
        tournamentsMatches.forEach { tournament ->
            val teasers = commonMatchCenterUIMapper.buildTeasers(
                tournament.matches,
                isLast = true,
                dateSelectedId,
                state.favoriteMatchesIds,
                state.subscribedMatchesIds
            )
            // If no teasers are produced, the header is marked last and is not expandable.
            val tournamentItem = commonMatchCenterUIMapper.buildTournamentItem(
                tournament = tournament.tournament,
                dateSelected = dateSelectedId,
                showLastCounter = teasers.isEmpty()
            )

            items.add(tournamentItem)
            items.addAll(teasers)
            // The spacer id embeds the header id, so it is distinct for each tournament id.
            items.add(
                SpacerItem(
                    id = "$dateSelectedId${TOUR_NAME_BLOCK_BOTTOM_OFFSET_POSTFIX}${tournamentItem.id}_item_id",
                    height = 8
                )
            )
        }
        return items
    }

    companion object {
        private const val LIVE_SCREEN = "live_screen"
        private const val TOUR_NAME_BLOCK_BOTTOM_OFFSET_POSTFIX =
            "_block_item_offset_tournament_"
        private const val TOP_OFFSET_POSTFIX = "_top_offset_match_center_live_screen_item_id"
    }
}
