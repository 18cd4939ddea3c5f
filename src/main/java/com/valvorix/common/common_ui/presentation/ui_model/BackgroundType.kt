/*
 * Has four positions, so a group of one item uses SINGLE.
 */
package com.valvorix.common.common_ui.presentation.ui_model

/**
 * Position of an item inside its card group, which picks the rounded corners of its background.
 */
enum class BackgroundType {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST,
}
