/*
 * Holds the squad figure types with their title strings, and the wrappers placed as values in the
 * season and year picker items.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import androidx.annotation.StringRes
import com.valvorix.common.common_strings.R

/**
 * The figures of the squad shown on the statistics tab.
 */
enum class PlayersStatType(@StringRes val title: Int) {
    PLAYERS(R.string.squad_stat_players),
    FOREIGNERS(R.string.squad_stat_foreigners),
    TROPHIES(R.string.squad_stat_trophies),
}

/**
 * The values of the season and year pickers' options.
 */
data class SeasonIdModel(val id: String)

data class YearSelectionModel(val id: String)
