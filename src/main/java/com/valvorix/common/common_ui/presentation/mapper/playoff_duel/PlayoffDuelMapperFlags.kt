/*
 * Maps a table's playoff rounds into UI models. mapDuels turns each duel of one round into a card
 * with both teams' totals and the legs played. Each leg's date shows day and month when it falls
 * in the current year and adds the year otherwise. A leg's score reads home:away only when both
 * sides are known. mapRoundsChipsUIItem uses the shown round's position in the list to decide
 * whether the switch can step back or forward.
 */
package com.valvorix.common.common_ui.presentation.mapper.playoff_duel

import com.valvorix.common.common_models.domain.match_new.MatchTableDetails
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.Duel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.Round
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Builds the playoff part of a table: the round switch and the duels of the shown round.
 */
class PlayoffDuelMapperFlags(
    private val dateFormatter: DateTimeUIUtils,
    private val dateFormat: DateFormat2,
    private val resourceManager: ResourceManager,
) {
    /**
     * The duels of [round]; those in [expandedDuels] are unfolded. A score not known yet is "-".
     */
    fun mapDuels(round: MatchTableDetails.Round, expandedDuels: Set<String>): List<Duel> =
        round.duels.map { duel ->
            Duel(
                id = duel.id,
                homeTeamName = duel.homeTeam.name,
                homeTeamLogo = duel.homeTeam.logo,
                homeScore = duel.homeTeam.score?.toString() ?: NO_SCORE,
                awayTeamName = duel.awayTeam.name,
                awayTeamLogo = duel.awayTeam.logo,
                awayScore = duel.awayTeam.score?.toString() ?: NO_SCORE,
                isExpanded = duel.id in expandedDuels,
                matches = duel.matches.map { match ->
                    Duel.Match(
                        id = match.id,
                        date = dateFormat.format(match.startTime, if (dateFormatter.isCurrentYear(match.startTime)) "d MMM" else "d MMM yyyy"),
                        score = if (match.homeScore != null && match.awayScore != null) "${match.homeScore}:${match.awayScore}" else NO_SCORE,
                    )
                },
            )
        }

    /**
     * Null when no round has [roundId].
     */
    fun mapRoundsChipsUIItem(
        duelsRound: List<MatchTableDetails.Round>,
        roundId: String,
        chipsType: BackgroundMainType,
    ): Round? {
        // With three rounds and the second one shown, index is 1, so hasPrevious and hasNext are
        // both true. With the first round shown, only hasNext is true.
        val index = duelsRound.indexOfFirst { it.id == roundId }
        if (index == -1) return null
        return Round(
            id = "playoff_round_switcher_item_id",
            title = duelsRound[index].name,
            hasPrevious = index > 0,
            hasNext = index < duelsRound.lastIndex,
            backgroundMainType = chipsType,
        )
    }

    private companion object {
        /**
         * The same placeholder is used for duel totals and for single leg scores.
         */
        const val NO_SCORE = "-"
    }
}
