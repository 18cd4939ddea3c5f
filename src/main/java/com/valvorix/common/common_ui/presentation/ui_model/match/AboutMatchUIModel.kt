/*
 * Referee crew data for display; the main referee and the fourth official can each be null, and
 * the assistants list can be empty.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * The referees of a match: the main one, the assistants (VAR included) and the fourth official.
 */
data class AboutMatchUIModel(
    val referee: RefereeUIModel?,
    val assistants: List<RefereeUIModel>,
    val additionalReferee: RefereeUIModel?,
) {
    data class RefereeUIModel(
        val id: String,
        val name: String,
        val photo: String,
    )
}
