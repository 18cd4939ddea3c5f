/*
 * Maps matches into compact teaser card models and groups them for a list widget.
 * createTeaserModel splits the matches into chunks of three and maps each chunk with
 * position-based backgrounds. If there is a teaser ad, it is appended to every chunk, and the
 * chunks are then wrapped in one list model. mapMatchShortTeaser is also public, so a single match
 * can be mapped with a background, id prefix, margin and favorite and subscription sets chosen by
 * the caller. The mapper keeps no state between calls.
 */
package com.valvorix.common.common_ui.presentation.mapper.matches

import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserCardUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserListUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchShortTeaserUIMapper(
    private val resourceManager: ResourceManager,
    private val dateUtil: DateTimeUIUtils
) {

    /**
     * Picks a card's corner style from its place in the chunk. An ad, when present, sits after the
     * last match, so that match stays MIDDLE. For example, three matches with no ad give FIRST,
     * MIDDLE, LAST; with an ad they give FIRST, MIDDLE, MIDDLE. A lone match gets SINGLE without
     * an ad and FIRST with one.
     */
    private fun resolveBackgroundType(
        index: Int,
        lastIndex: Int,
        isAdAbsent: Boolean,
    ): BackgroundType =
        when {
            index == 0 && lastIndex == 0 && isAdAbsent -> BackgroundType.SINGLE
            index == 0 -> BackgroundType.FIRST
            index == lastIndex && isAdAbsent -> BackgroundType.LAST
            else -> BackgroundType.MIDDLE
        }

    /**
     * Not-started, live and unknown states give an empty string. The other states use string
     * resources, and abandoned and delayed share one.
     */
    private fun resolveStatusText(
        match: Match,
    ): String =
        when (match.state) {
            MatchState.MATCH_NOT_STARTED, MatchState.MATCH_LIVE -> ""
            MatchState.MATCH_ENDED -> resourceManager.getString(R.string.stringResM2)
            MatchState.MATCH_POSTPONED -> resourceManager.getString(R.string.stringResLowerZ7)
            MatchState.MATCH_CANCELED -> resourceManager.getString(R.string.stringResLowerU0)
            MatchState.MATCH_ABANDONED, MatchState.MATCH_DELAYED -> resourceManager.getString(R.string.stringResLowerA)
            // UNKNOWN shows no status title, so the match is still shown.
            MatchState.UNKNOWN -> ""
        }

    fun mapMatchShortTeaser(
        match: Match?,
        backgroundMainType: BackgroundType,
        idPrefix: String = "",
        horizontalMargin: Int = 0,
        favoriteMatchesIds: Set<String> = emptySet(),
        subscribedMatchesIds: Set<String> = emptySet(),
    ): MatchShortTeaserUIModel? =
        match?.let {
            // Splits at the first space only: "Alpha Beta Gamma" gives ["Alpha", "Beta Gamma"], so
            // index 0 always exists. A one-word name gives a single element, so its second part
            // falls back to an empty string, which also turns off showHomeNameSecondPart or
            // showAwayNameSecondPart.
            val homeTeamNameList = match.homeTeam.team.name.split(" ", limit = 2)
            val awayTeamNameList = match.awayTeam.team.name.split(" ", limit = 2)
            val homeTeamNameBold = homeTeamNameList.getOrElse(1) { "" }
            val awayTeamNameBold = awayTeamNameList.getOrElse(1) { "" }
            val isLive = match.state == MatchState.MATCH_LIVE
            val isPreview = match.state == MatchState.MATCH_NOT_STARTED
            val statusText = resolveStatusText(match = match)
            // For example, scores 2 and 1 with penalties 4 and 3 give "2:1" and "2:1 (4-3)"; the
            // second form is used only when isShowNewScore is set.
            val score = "${match.homeTeam.score}:${match.awayTeam.score}"
            val scoreNew = "$score (${match.homeTeam.penaltyScore}-${match.awayTeam.penaltyScore})"
            MatchShortTeaserUIModel(
                id = idPrefix + "match_short_teaser_${match.id}_item_id",
                matchId = match.id,
                fullHomeTeamName = match.homeTeam.team.name,
                fullAwayTeamName = match.awayTeam.team.name,
                homeTeamIcon = match.homeTeam.team.icon,
                awayTeamIcon = match.awayTeam.team.icon,
                homeTeamName = homeTeamNameList[0],
                awayTeamName = awayTeamNameList[0],
                homeTeamNameSecond = homeTeamNameBold,
                awayTeamNameSecond = awayTeamNameBold,
                timeMs = match.timeMs,
                date = if (match.isOnlyDate) {
                    DateTimeUIUtils.DateFormatter.formatDate(
                        resourceManager::getString,
                        match.timeMs
                    )
                } else {
                    DateTimeUIUtils.DateFormatter.formatDateTime(
                        resourceManager::getString,
                        match.timeMs,
                        false
                    )
                },
                onlyDate = match.isOnlyDate,
                startTime = match.timeMs,
                score = if (match.isShowNewScore) scoreNew else score,
                liveMinute = "${match.liveMinute}'",
                showDate = isPreview,
                showPenaltyScore = match.isShowNewScore,
                showScore = match.state.isLiveOrEnded() || match.isShowNewScore,
                showLiveMinute = isLive,
                showStatus = match.state.isStopped(),
                showHomeWonDuel = match.winnerId == match.homeTeam.team.id,
                showAwayWonDuel = match.winnerId == match.awayTeam.team.id,
                showHomeNameSecondPart = homeTeamNameBold.isNotEmpty(),
                showAwayNameSecondPart = awayTeamNameBold.isNotEmpty(),
                backgroundType = backgroundMainType,
                horizontalMargin = horizontalMargin,
                isFavorite = favoriteMatchesIds.contains(match.id),
                statusText = statusText,
                isSubscribed = subscribedMatchesIds.contains(match.id)
            )
        }

    /**
     * Returns null for a null or empty list, which makes createTeaserModel return null too. For
     * example, seven matches with an ad give three cards of 3, 3 and 1 matches, each ending with
     * the same ad.
     */
    private fun buildCardGroups(
        matches: List<Match>?,
        teaserAd: TeaserAd?,
        favoriteMatchesIds: Set<String>?,
    ): List<MatchShortTeaserCardUIModel>? {
        if (matches.isNullOrEmpty()) return null
        return matches
            .chunked(MAX_RELATED_MATCHES_CHUNK)
            .map { chunk ->
                MatchShortTeaserCardUIModel(
                    mapMatchesToCards(
                        matches = chunk,
                        isAdAbsent = teaserAd == null,
                        favoriteMatchesIds = favoriteMatchesIds
                    )
                        .let { items ->
                            teaserAd?.let { ad -> items + ad } ?: items
                        }
                )
            }
    }

    fun createTeaserModel(
        matches: List<Match>?,
        teaserAd: TeaserAd? = null,
        favoriteMatchesIds: Set<String>?
    ): MatchShortTeaserListUIModel? =
        buildCardGroups(matches = matches, teaserAd = teaserAd, favoriteMatchesIds = favoriteMatchesIds)
            ?.let { MatchShortTeaserListUIModel(items = it) }

    private fun mapMatchesToCards(
        matches: List<Match>,
        isAdAbsent: Boolean,
        favoriteMatchesIds: Set<String>?,
    ): List<MatchShortTeaserUIModel> =
        matches.mapIndexedNotNull { index, match ->
            mapMatchShortTeaser(
                match = match,
                backgroundMainType = resolveBackgroundType(
                    index = index,
                    lastIndex = matches.lastIndex,
                    isAdAbsent = isAdAbsent
                ),
                favoriteMatchesIds = favoriteMatchesIds ?: emptySet()
            )
        }

    private fun MatchState.isLiveOrEnded(): Boolean =
        this == MatchState.MATCH_LIVE || this == MatchState.MATCH_ENDED

    private fun MatchState.isStopped(): Boolean =
        setOf(MatchState.MATCH_ABANDONED, MatchState.MATCH_CANCELED, MatchState.MATCH_POSTPONED)
            .contains(this)

    companion object {
        // Upper bound on the number of matches per card.
        private const val MAX_RELATED_MATCHES_CHUNK = 3
    }

}
