/*
 * Turns the all-matches screen state for one selected date into a single ordered list of screen
 * items. The list is built in this order: a top spacer, then the favorites block from
 * MatchCenterPromoBlockUIMapper with a spacer after it if the block is non-empty. After that, each
 * tournament adds its header, its teasers, and a bottom spacer; an ad teaser is placed after the
 * first tournament's teasers. Headers and teasers come from CommonMatchCenterUIMapper, and every
 * id built here carries the formatted selected date.
 */
package com.valvorix.features.matches.feature_match_center.presentation.mapper

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.AdMatchTeaserUiModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState

class AllScreenUIMapper(
    private val commonMatchCenterUIMapper: CommonMatchCenterUIMapper,
    private val matchCenterPromoBlockUIMapper: MatchCenterPromoBlockUIMapper,
    private val dateUtil: DateTimeUIUtils,
) {

    fun buildAllScreenItems(
        state: AllMatchesScreenState
    ): List<ScreenItem> {
        val dateSelectedId =
            dateUtil.formatDateId(state.selectedDate)
        val items = mutableListOf<ScreenItem>()
        items.add(
            SpacerItem(
                id = "${dateSelectedId}$TOP_OFFSET_POSTFIX",
                height = 16
            )
        )

        // Collects the matches from every tournament whose id is in favoriteMatchesIds. A null
        // tournament list gives an empty list. In that case buildFavoriteItems shows the promo
        // only if no favorite ids exist at all, and returns nothing otherwise.
        val favoriteMatches = state.tournamentsMatches
            ?.flatMap { it.matches }
            ?.filter { state.favoriteMatchesIds.contains(it.id) }.orEmpty()

        val favoritesItems = matchCenterPromoBlockUIMapper.buildFavoriteItems(
            dateSelectedId,
            favoriteMatches,
            state.favoriteMatchesIds,
            state.subscribedMatchesIds
        )

        items.addAll(favoritesItems)
        // The promo-block spacer is added only when the favorites block produced items, so a
        // hidden block leaves no extra gap.
        if (favoritesItems.isNotEmpty()) {
            items.add(
                SpacerItem(
                    id = "${dateSelectedId}$PROMO_BLOCK_BOTTOM_OFFSET_POSTFIX",
                    height = 8
                )
            )
        }

        // The isLast argument is true when there is no ad and for every tournament after the
        // first. With an ad present, tournament 0 gets isLast false, so its final teaser keeps the
        // MIDDLE background because the ad follows it. Tournament 1 and later get true.
        state.tournamentsMatches?.forEachIndexed { index, tournament ->
            val teasers = commonMatchCenterUIMapper.buildTeasers(
                tournament.matches,
                isLast = state.adTeaserModel == null || (state.adTeaserModel != null && index != 0),
                dateSelectedId,
                state.favoriteMatchesIds,
                state.subscribedMatchesIds
            )
            // A tournament with no teasers gets a header marked last and not expandable, because
            // it stands alone.
            val tournamentItem = commonMatchCenterUIMapper.buildTournamentItem(
                tournament = tournament.tournament,
                dateSelected = dateSelectedId,
                showLastCounter = teasers.isEmpty()
            )
            // The ad is shown only after the first tournament, and only if that tournament has at
            // least one teaser. If tournament 0 is empty, no ad appears at all, even when later
            // tournaments have teasers.
            val showAd = index == 0 && teasers.isNotEmpty()
            items.add(tournamentItem)
            items.addAll(teasers)
            // When showAd is false or adTeaserModel is null, the chain stops and nothing is added.
            // Otherwise the ad is copied into a UI model: the selected-date id is appended to its
            // id, and its url becomes targetUrl.
            showAd.takeIf { it }
                ?.let { state.adTeaserModel }
                ?.run {
                    AdMatchTeaserUiModel(
                        id = id + dateSelectedId,
                        title = title,
                        imageUrl = imageUrl,
                        targetUrl = url,
                        description = description,
                        buttonText = buttonText,
                        trackingUrl = trackingUrl
                    )
                }
                ?.let { items.add(it) }
            // The spacer id embeds the tournament header id, so spacers differ per tournament as
            // long as the tournament ids differ.
            items.add(
                SpacerItem(
                    id = "${dateSelectedId}${TOUR_NAME_BLOCK_BOTTOM_OFFSET_POSTFIX}${tournamentItem.id}_item_id",
                    height = 8
                )
            )
        }
        return items
    }

    companion object {
        private const val TOUR_NAME_BLOCK_BOTTOM_OFFSET_POSTFIX =
            "_block_item_offset_tournament_"
        private const val PROMO_BLOCK_BOTTOM_OFFSET_POSTFIX =
            "_bottom_offset_promo_block_match_center_all_screen_item_id"
        private const val TOP_OFFSET_POSTFIX = "_top_offset_match_center_all_screen_item_id"
    }
}
