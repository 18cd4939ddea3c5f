/*
 * Builds the favorites block for one date on the all-matches screen. It returns one of three
 * results: nothing, a header plus a promo item, or a header plus teasers for that day's favorite
 * matches. Which one is chosen depends on whether the day has favorite matches and whether any
 * favorite ids exist at all.
 */
package com.valvorix.features.matches.feature_match_center.presentation.mapper

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.features.matches.feature_match_center.presentation.models.FavoriteHeaderItem
import com.valvorix.features.matches.feature_match_center.presentation.models.FavoritePromoItem

class MatchCenterPromoBlockUIMapper(
    private val commonMatchCenterUIMapper: CommonMatchCenterUIMapper
) {

    fun buildFavoriteItems(
        dateSelectedId: String,
        favoriteMatches: List<Match>,
        favoriteMatchesIds: Set<String>,
        subscribedMatchesIds: Set<String>
    ): List<ScreenItem> {
        // With no favorite matches on this day, the block is hidden when the user has favorites on
        // other days. With no favorites at all, the header and promo item are shown.
        if (favoriteMatches.isEmpty() && favoriteMatchesIds.isNotEmpty()) return emptyList()

        val items = mutableListOf<ScreenItem>()
        items.add(FavoriteHeaderItem("${dateSelectedId}$FAVORITE_ITEM_HEADER_POSTFIX"))

        // The early return above means that reaching this branch with no matches implies
        // favoriteMatchesIds is also empty.
        if (favoriteMatches.isEmpty()) {
            items.add(FavoritePromoItem("${dateSelectedId}$FAVORITE_ITEM_POSTFIX"))
        } else {
            // The extra block postfix gives favorite teasers ids that differ from the same match's
            // teaser in its tournament below. If the teaser mapper rejects every match, only the
            // header remains.
            items.addAll(
                commonMatchCenterUIMapper.buildTeasers(
                    favoriteMatches,
                    isLast = true,
                    idPrefix = "${dateSelectedId}$FAVORITE_BLOCK_POSTFIX",
                    favoriteMatchesIds,
                    subscribedMatchesIds
                )
            )
        }

        return items
    }

    private companion object {
        private const val FAVORITE_ITEM_HEADER_POSTFIX = "_favorite_matches_header_item_id"
        private const val FAVORITE_ITEM_POSTFIX = "_favorite_matches_promo_item_id"
        private const val FAVORITE_BLOCK_POSTFIX = "_favorite_match_block_"
    }
}
