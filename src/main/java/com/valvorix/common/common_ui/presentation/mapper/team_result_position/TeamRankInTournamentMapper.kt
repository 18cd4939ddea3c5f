/*
 * Builds the ranking chart model for one tournament from a team's weekly rank entries, covering a
 * window of weeks that ends at the current week. map hands the entries to buildTeamRankModel,
 * which keeps the entries in that window and finds their lowest and highest points. It then walks
 * the window one week at a time, adding a bar for each week that has an entry and a gap marker
 * where a week has none. Each bar's height is measured from the window's lowest points, so the
 * chart shows relative change rather than absolute totals.
 */
package com.valvorix.common.common_ui.presentation.mapper.team_result_position

import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.team_rank.TeamRankInTournamentUIModel

class TeamRankInTournamentMapper(
    private val dateTimeUIUtils: DateTimeUIUtils
) {

    /**
     * Returns null when the rank has no entries in the chart window, so no chart is built.
     */
    fun map(
        teamRank: TeamRank,
        tournament: SeasonTournament,
        allTournaments: List<SeasonTournament>,
    ): TeamRankInTournamentUIModel? = buildTeamRankModel(teamRank.entries, tournament, allTournaments)

    private fun buildTeamRankModel(
        teamRanks: List<TeamRank.Entry>,
        tournament: SeasonTournament,
        allTournaments: List<SeasonTournament>,
    ): TeamRankInTournamentUIModel? {
        val currentWeek = dateTimeUIUtils.getCurrentWeek()
        // The chart covers the ten weeks before the current one and the current one itself
        val firstPosition = currentWeek - 10
        // The return inside ifEmpty leaves buildTeamRankModel itself, so an empty window yields
        // null. Because the list is never empty after this line, the minBy and maxBy calls below
        // cannot throw.
        val teamRankPositions = teamRanks.filter { it.week >= firstPosition }.ifEmpty { return null }
        val minimumPoints = teamRankPositions.minBy { it.points }.points
        val maximumPoints = teamRankPositions.maxBy { it.points }.points
        // If two entries share a week, associateBy keeps the later one.
        val teamRanksByPosition = teamRankPositions.associateBy(TeamRank.Entry::week)

        val dataPoints = buildList {
            var position = firstPosition
            while (position <= currentWeek) {
                val positionChange = teamRanksByPosition[position]

                // Consecutive missing weeks collapse into a single gap
                val dataPoint = when (positionChange) {
                    // lastOrNull reads the list being built. For example, missing weeks 5 and 6
                    // give one Gap, because week 6 sees a Gap already at the end. A missing first
                    // week gives a Gap, because the list is still empty.
                    null -> when (lastOrNull()) {
                        is TeamRankInTournamentUIModel.DataPoint.Gap -> null
                        else -> TeamRankInTournamentUIModel.DataPoint.Gap
                    }

                    else -> positionChange.toDataPoint(minimumPoints)
                }

                // A null dataPoint is a repeated gap and is skipped.
                dataPoint?.run(::add)
                position++
            }
        }

        // For points between 20 and 35, the delta is 15. It is 0 when every entry has the same
        // points.
        val pointsRangeDelta = maximumPoints - minimumPoints

        return TeamRankInTournamentUIModel(
            "team_rank_in_tournament_widget_item_id",
            tournament.id,
            tournament.name,
            dataPoints,
            allTournaments
                .map { TeamRankInTournamentUIModel.Tournament(it.id, it.name) },
            false,
            pointsRangeDelta,
        )
    }

    private fun TeamRank.Entry.toDataPoint(minimumPoints: Int): TeamRankInTournamentUIModel.DataPoint {
        // For 27 points with a minimum of 20, the height is 7. The lowest entry always gets height
        // 0.
        val rectHeight = points - minimumPoints
        return TeamRankInTournamentUIModel.DataPoint(
            rectHeight,
            position,
            TeamRankInTournamentUIModel.DataPoint.Type.TEXT,
            points.toString(),
        )
    }
}
