/*
 * One side of a past match: name, logo and score as text.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class LastFiveTeamUIModel(
    val id: String,
    val name: String,
    val logoUrl: String,
    val score: String,
)
