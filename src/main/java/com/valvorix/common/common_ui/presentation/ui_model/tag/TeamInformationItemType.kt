/*
 * Used to tell which team information entry was picked.
 */
package com.valvorix.common.common_ui.presentation.ui_model.tag

/**
 * The parts of a team's information that open a tab of the match screen.
 */
enum class TeamInformationItemType {
    SQUAD,
    CALENDAR,
}
