/*
 * Shared by the all, live and favorites mappers to build tournament headers and match teasers.
 * buildTeasers maps one group of matches to short teasers and gives the last one a LAST background
 * only when the caller says the group ends there. buildTournamentItem builds the header from the
 * tournament and a caller-supplied date or screen key. Teasers that the short-teaser mapper
 * rejects are dropped.
 */
package com.valvorix.features.matches.feature_match_center.presentation.mapper

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.matches.feature_match_center.presentation.models.TournamentHeaderItem

class CommonMatchCenterUIMapper(
    private val resourceManager: ResourceManager,
    private val matchShortTeaserUIMapper: MatchShortTeaserUIMapper,
) {

    /**
     * Example: for three matches the lastIndex is 2. With isLast true the backgrounds are MIDDLE,
     * MIDDLE, LAST. With isLast false all three are MIDDLE.
     */
    private fun getBackgroundType(
        index: Int,
        lastIndex: Int,
        isLast: Boolean
    ) = if (index == lastIndex && isLast) {
        BackgroundType.LAST
    } else {
        BackgroundType.MIDDLE
    }

    fun buildTeasers(
        matches: List<Match>,
        isLast: Boolean,
        idPrefix: String,
        favoriteMatchesIds: Set<String>,
        subscribedMatchesIds: Set<String>
    ): List<MatchShortTeaserUIModel> = mutableListOf<MatchShortTeaserUIModel>()
        .apply {
            // The background is computed from the input index before mapping. If
            // mapMatchShortTeaser returns null for the last match, no teaser in the result gets
            // LAST, and the result is shorter than the input.
            matches.forEachIndexed { index, match ->
                val backgroundType = getBackgroundType(index, matches.lastIndex, isLast)
                matchShortTeaserUIMapper.mapMatchShortTeaser(
                    match = match,
                    backgroundMainType = backgroundType,
                    idPrefix = idPrefix,
                    favoriteMatchesIds = favoriteMatchesIds,
                    subscribedMatchesIds = subscribedMatchesIds
                )
                    ?.let { add(it) }
            }
        }

    /**
     * An empty tournament name falls back to the unknown-tournament string. The header is
     * expandable only if the tournament allows it and it has teasers. Example id: tournament "42"
     * with key "live_screen" gives "match_center_tournament_id_42_live_screen_item_id".
     */
    fun buildTournamentItem(
        tournament: Tournament,
        dateSelected: String,
        showLastCounter: Boolean
    ): TournamentHeaderItem =
        TournamentHeaderItem(
            id = "match_center_${TOURNAMENT_ID_POSTFIX}${tournament.id}_${dateSelected}_item_id",
            tagId = tournament.tagId,
            tournamentName = tournament.name.takeIf { it.isNotEmpty() }
                ?: resourceManager.getString(R.string.tournament_unknown),
            tournamentLogoUrl = tournament.logo,
            expandable = tournament.isExpandable && !showLastCounter,
            isLast = showLastCounter
        )

    private companion object {
        private const val TOURNAMENT_ID_POSTFIX = "tournament_id_"
    }
}
