/*
 * Chart data for a team's weekly positions in one tournament. It also holds the list of
 * tournaments to switch to and whether that list is unfolded.
 */
package com.valvorix.common.common_ui.presentation.ui_model.team_rank

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * A team's table position week by week in one tournament, drawn as bars whose heights are points
 * above the lowest week; [pointsRangeDelta] is the tallest bar.
 */
data class TeamRankInTournamentUIModel(
    val id: String,
    val tournamentId: String,
    val tournamentName: String,
    val dataPoints: List<DataPoint>,
    val tournaments: List<Tournament>,
    val isTournamentsExpanded: Boolean,
    val pointsRangeDelta: Int,
) : ScreenItem(id) {

    /**
     * One week's bar; [Gap] stands for one or more weeks without data.
     */
    open class DataPoint(
        val rectHeight: Int,
        val position: Int,
        val type: Type,
        val text: String,
    ) {
        enum class Type {
            TEXT,
        }

        /**
         * DataPoint is not a data class, so equality is by identity, and a gap is found by
         * comparing against this single shared object.
         */
        object Gap : DataPoint(0, 0, Type.TEXT, "")
    }

    data class Tournament(
        val id: String,
        val name: String,
    )
}
