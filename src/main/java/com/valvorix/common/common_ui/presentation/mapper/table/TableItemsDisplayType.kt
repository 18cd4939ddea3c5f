/*
 * Holds the fixed set of value columns a standings table shows, in one order.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import com.valvorix.common.common_strings.R

/**
 * The value columns a standings table shows, in order, with the string of each title.
 */
object TableItemsDisplayType {
    enum class Column(val titleRes: Int) {
        GAMES(R.string.table_games),
        WINS(R.string.table_wins),
        DRAWS(R.string.table_draws),
        LOSSES(R.string.table_losses),
        GOALS(R.string.table_goals),
        POINTS(R.string.table_points),
    }

    /**
     * Header titles and row values both follow this order, which keeps each value under its title.
     */
    val columns: List<Column> = Column.entries
}
