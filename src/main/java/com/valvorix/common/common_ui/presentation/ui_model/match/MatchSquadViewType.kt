/*
 * The two squad views that the squad header switches between.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * How the squad is shown: players on the pitch, or as a list.
 */
enum class MatchSquadViewType {
    FIELD,
    LINEUP,
}
