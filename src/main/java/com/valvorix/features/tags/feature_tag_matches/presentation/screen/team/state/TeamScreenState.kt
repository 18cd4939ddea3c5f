/*
 * Holds the per-tab state of the team matches tab and names the shared screen state built over it.
 * TeamMatchesTab.select reads TabMatchResult values by name from filter item ids.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state

import com.valvorix.common.common_models.domain.match.TeamFilterData
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesScreenState

typealias TeamScreenState = TagMatchesScreenState<TeamTabState>

/** What a team's finished matches are narrowed to. */
enum class TabMatchResult {
    // ALL is the default and the only value that lets unfinished matches through.
    ALL,
    WIN,
    DRAW,
    LOST,
}

/**
 * The filters of a team's matches; a null season stands for the newest one.
 */
data class TeamTabState(
    val timeMode: TabMatchesTimeMode? = null,
    val result: TabMatchResult = TabMatchResult.ALL,
    val selectedSeasonId: String? = null,
    val selectedTournamentId: String? = null,
    val filterData: TeamFilterData? = null,
)
