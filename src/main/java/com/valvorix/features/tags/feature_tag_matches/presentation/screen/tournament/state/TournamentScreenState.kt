/*
 * Holds the per-tab state of the tournament matches tab and names the shared screen state built
 * over it. roundId starts from the round the page was opened at.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.match.TournamentFilterData
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesScreenState

typealias TournamentScreenState = TagMatchesScreenState<TournamentTabState>

/**
 * The filters of a tournament's matches; a null season stands for the newest one, and an empty
 * teamIds for all its teams.
 */
data class TournamentTabState(
    val seasonId: String? = null,
    val roundId: Int? = null,
    val roundGroupId: String? = null,
    val teamId: String? = null,
    val teamIds: Set<String> = emptySet(),
    val filterData: TournamentFilterData? = null,
)
