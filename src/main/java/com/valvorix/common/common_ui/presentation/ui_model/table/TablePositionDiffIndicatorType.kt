/*
 * Used as TableTeamItemUIModel.positionDiff, which is null when no change is given.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

/**
 * How a team's position changed since the previous round.
 */
enum class TablePositionDiffIndicatorType {
    UP,
    DOWN,
    STAYED,
}
