package com.valvorix.common.common_ui.presentation.ui_model.squad

/**
 * One option of a selector: its title and the value it stands for.
 */
data class SquadItem(
    val displayedTitle: String,
    val value: Any,
)
