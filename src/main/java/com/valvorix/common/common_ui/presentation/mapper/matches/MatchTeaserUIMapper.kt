/*
 * Maps match models into full teaser rows with status, date, scores and the first listed odds.
 * mapMatches drops matches in the UNKNOWN state, assigns corner styles by position among the rest
 * and calls mapMatch for each. mapMatch combines the private extension helpers into one model.
 * Those helpers throw IllegalArgumentException on UNKNOWN, so code that calls mapMatch directly
 * must filter that state out first, as mapMatches does.
 */
package com.valvorix.common.common_ui.presentation.mapper.matches

import com.valvorix.common.common_models.domain.match.MatchModel
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager

import java.util.Locale

class MatchTeaserUIMapper(
    private val dateFormat: DateFormat2,
    private val dateTimeUIUtils: DateTimeUIUtils,
    private val resourceManager: ResourceManager
) {

    /**
     * Puts the outcome label, two spaces and the odd at two decimals together. Locale.US keeps a
     * dot separator whatever the device locale, so "1" with 1.5f gives "1  1.50".
     */
    private fun String.formatOdds(odd: Float?): String = "$this  ${"%.2f".format(Locale.US, odd)}"

    private fun MatchModel.resolveStatusText(): String =
        when (state) {
            MatchState.MATCH_NOT_STARTED -> ""
            // The live status fills the current minute into the resource.
            MatchState.MATCH_LIVE -> resourceManager.getString(R.string.stringResLowerX4, liveMinute)
            MatchState.MATCH_ENDED -> resourceManager.getString(R.string.stringResM2)
            MatchState.MATCH_POSTPONED -> resourceManager.getString(R.string.stringResLowerZ7)
            MatchState.MATCH_CANCELED -> resourceManager.getString(R.string.stringResLowerU0)
            MatchState.MATCH_ABANDONED, MatchState.MATCH_DELAYED -> resourceManager.getString(R.string.stringResLowerA)
            MatchState.UNKNOWN -> throw IllegalArgumentException("Unsupported match state")
        }

    /**
     * Not-started matches show the time unless isOnlyDate is set; ended, stopped or delayed ones
     * show only the day; live ones show nothing. The year is added only outside the current year.
     * For example, a not-started match this year with a known time uses d MMM H:mm, and a match
     * that ended last year uses d MMM yyyy.
     */
    private fun MatchModel.formatMatchDate(): String {
        val isCurrentYear = dateTimeUIUtils.isCurrentYear(timeMs)
        val isOnlyDate = isOnlyDate
        val fullFormat = if (isCurrentYear) DD_MMM else DD_MMM_YYYY
        val liveFormat = when {
            isOnlyDate && isCurrentYear -> DD_MMM
            isOnlyDate && !isCurrentYear -> DD_MMM_YYYY
            isCurrentYear -> DD_MMM_HH_MM
            else -> DD_MMM_YYYY_HH_MM
        }
        return when (state) {
            MatchState.MATCH_NOT_STARTED -> dateFormat.format(timeMs, liveFormat)
            MatchState.MATCH_LIVE -> ""
            MatchState.MATCH_ENDED,
            MatchState.MATCH_POSTPONED,
            MatchState.MATCH_CANCELED,
            MatchState.MATCH_ABANDONED,
            MatchState.MATCH_DELAYED -> dateFormat.format(timeMs, fullFormat)

            MatchState.UNKNOWN -> throw IllegalArgumentException("Unsupported match state")
        }
    }

    /**
     * Abandoned and delayed share the ABANDONED type.
     */
    private fun MatchState.toStatusType(): MatchTeaserUIModel.StatusType =
        when (this) {
            MatchState.MATCH_NOT_STARTED -> MatchTeaserUIModel.StatusType.FUTURE
            MatchState.MATCH_LIVE -> MatchTeaserUIModel.StatusType.LIVE
            MatchState.MATCH_ENDED -> MatchTeaserUIModel.StatusType.FINISHED
            MatchState.MATCH_POSTPONED -> MatchTeaserUIModel.StatusType.POSTPONED
            MatchState.MATCH_CANCELED -> MatchTeaserUIModel.StatusType.CANCELED
            MatchState.MATCH_ABANDONED, MatchState.MATCH_DELAYED -> MatchTeaserUIModel.StatusType.ABANDONED
            MatchState.UNKNOWN -> throw IllegalArgumentException("Unsupported match state")
        }

    /**
     * Odds count as events only before or during a match.
     */
    private fun MatchModel.hasMatchEvents(): Boolean =
        when (this.state) {
            MatchState.MATCH_NOT_STARTED, MatchState.MATCH_LIVE -> odds.isNotEmpty()
            else -> false
        }

    private fun MatchModel.hasAnyTeamFlag(): Boolean =
        homeTeam.hasFlag || awayTeam.hasFlag

    private fun MatchModel.isUpcomingOrLive(): Boolean =
        when (this.state) {
            MatchState.MATCH_NOT_STARTED, MatchState.MATCH_LIVE -> true
            else -> false
        }

    fun mapMatches(
        allMatches: List<MatchModel>,
        favoriteMatchesIds: Set<String>
    ): List<MatchTeaserUIModel> {
        // A match in an unknown state is left out, so the others are still shown.
        val matches = allMatches.filter { it.state != MatchState.UNKNOWN }
        // Indices are counted after filtering, so the corner styles fall on rows that are shown.
        // Three matches give TOP_ROUNDED, FLAT, BOTTOM_ROUNDED, and one gives ROUNDED.
        return matches.mapIndexed { index, match ->
            val backgroundMainType = when {
                index == 0 && matches.lastIndex == 0 -> BackgroundMainType.ROUNDED
                index == 0 -> BackgroundMainType.TOP_ROUNDED
                index == matches.lastIndex -> BackgroundMainType.BOTTOM_ROUNDED
                else -> BackgroundMainType.FLAT
            }
            mapMatch(match, backgroundMainType, favoriteMatchesIds.contains(match.id))
        }
    }

    fun mapMatch(
        match: MatchModel,
        backgroundMainType: BackgroundMainType,
        isFavorite: Boolean
    ): MatchTeaserUIModel {
        val status = match.resolveStatusText()
        // Only the first odds entry is used; with no entries the bookmaker is empty.
        val odd = match.odds.firstOrNull()
        return MatchTeaserUIModel(
            id = "match_${match.id}_item_id",
            matchId = match.id,
            matchStatusType = match.state.toStatusType(),
            isShowScore = match.state != MatchState.MATCH_NOT_STARTED,
            isShowPenaltyScore = match.homeTeam.penaltyGoals > 0 || match.awayTeam.penaltyGoals > 0,
            isUpcomingOrLive = match.isUpcomingOrLive(),
            isImageVisible = match.hasAnyTeamFlag(),
            hasMatchStatus = status.isNotEmpty(),
            hasMatchEvents = match.hasMatchEvents(),
            isFavorite = isFavorite,
            dateFormatted = match.formatMatchDate(),
            matchStatus = status,
            homeTeamName = match.homeTeam.team.name,
            awayTeamName = match.awayTeam.team.name,
            homeTeamIcon = match.homeTeam.team.icon,
            awayTeamIcon = match.awayTeam.team.icon,
            homeTeamScore = match.homeTeam.goals.toString(),
            awayTeamScore = match.awayTeam.goals.toString(),
            homeTeamPenaltyScore = match.homeTeam.penaltyGoals.toString(),
            awayTeamPenaltyScore = match.awayTeam.penaltyGoals.toString(),
            bookmaker = odd?.bookmaker.orEmpty(),
            homeOdd = "1".formatOdds(odd?.homeOdd),
            awayOdd = "2".formatOdds(odd?.awayOdd),
            drawOdd = "X".formatOdds(odd?.drawOdd),
            backgroundMainType = backgroundMainType,
            timeMs = match.timeMs
        )
    }

    /**
     * Date patterns for formatMatchDate: day and short month, plus the year outside the current
     * year, plus hour and minute where a time is shown.
     */
    companion object {
        private const val DD_MMM = "d MMM"
        private const val DD_MMM_YYYY = "d MMM yyyy"
        private const val DD_MMM_HH_MM = "d MMM H:mm"
        private const val DD_MMM_YYYY_HH_MM = "d MMM yyyy H:mm"
    }

}
