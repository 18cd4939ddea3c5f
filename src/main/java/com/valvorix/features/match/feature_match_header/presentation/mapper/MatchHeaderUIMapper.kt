/*
 * Turns loaded match details into the header's text and flags. The score text depends on whether
 * both teams have a score. The status comes from the match state, and any unlisted state falls
 * back to a formatted start date. Teams are copied into the header's own Team type.
 */
package com.valvorix.features.match.feature_match_header.presentation.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchDetails
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderData

internal class MatchHeaderUIMapper(
    private val resourceManager: ResourceManager,
    private val dateFormat: DateFormat2,
) {
    /**
     * Null while no match is loaded. Before the start the score place shows the start time.
     */
    fun map(match: MatchDetails?, isFavorite: Boolean): MatchHeaderData? = match?.let {
        // Both scores must be present; if home has 2 and away has null, the start time is shown.
        val started = match.homeTeam.score != null && match.awayTeam.score != null
        MatchHeaderData(
            matchId = match.id,
            tournamentName = match.tournamentName,
            status = mapStatus(match),
            score = if (started) "${match.homeTeam.score} : ${match.awayTeam.score}" else dateFormat.format(match.startTime, "HH:mm"),
            homeTeam = mapTeam(match.homeTeam),
            awayTeam = mapTeam(match.awayTeam),
            isSubscribed = match.isSubscribed,
            isFavorite = isFavorite,
        )
    }

    /**
     * Live, ended, postponed and canceled map to fixed strings. Any other state shows the start
     * date, formatted by DateTimeUIUtils through the resource manager's getString.
     */
    private fun mapStatus(match: MatchDetails): String = when (match.state) {
        MatchState.MATCH_LIVE -> resourceManager.getString(R.string.match_state_live)
        MatchState.MATCH_ENDED -> resourceManager.getString(R.string.match_state_ended)
        MatchState.MATCH_POSTPONED -> resourceManager.getString(R.string.match_state_postponed)
        MatchState.MATCH_CANCELED -> resourceManager.getString(R.string.match_state_canceled)
        else -> DateTimeUIUtils.DateFormatter.formatDate(resourceManager::getString, match.startTime)
    }

    private fun mapTeam(team: MatchDetails.Team) = MatchHeaderData.Team(id = team.id, name = team.name, logo = team.logo)
}
