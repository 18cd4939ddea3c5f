package com.valvorix.common.common_ui.presentation.ui_model.squad

/**
 * A drop-down selector: the title of the chosen option and all its options.
 */
data class SelectorItem(
    val id: String,
    val selectedItemTitle: String,
    val items: List<SquadItem>,
)
