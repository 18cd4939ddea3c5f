/*
 * Lets table, squad and text rows know whether they close their card.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

/**
 * Where a row sits in a bordered table block: MIDDLE rows draw the side borders only, the BOTTOM
 * row also draws the bottom edge with its rounded corners.
 */
enum class BorderDrawItemType {
    MIDDLE,
    BOTTOM,
}
