/*
 * Turns a nullable last-five-matches model into an ordered list of UI items for one block of a
 * match screen, showing the matches of whichever side is selected. mapLastFive compares the
 * selected id with the model's own team id to pick a match list. It runs that list through
 * mapMatches, which calls mapTeam for both sides of each match. It then wraps the result in a
 * spacer, a title, a team selector and the match row, whose background types together form one
 * rounded card.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.match_new.LastFiveMatchModel
import com.valvorix.common.common_models.domain.match_new.LastFiveModel
import com.valvorix.common.common_models.domain.match_new.LastFiveTeamModel
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.LastFiveMatchItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.LastFiveTeamUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsLastFiveItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsLastFiveSelectorItem
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class LastFiveMatchesMapper(
    private val resourceManager: ResourceManager,
    private val dateFormat: DateFormat2,
) {
    /**
     * Formats each match date with a day, short month and year pattern and maps both teams,
     * keeping the input order.
     */
    private fun mapMatches(list: List<LastFiveMatchModel>): List<LastFiveMatchItemUIModel> =
        list.map { item ->
            LastFiveMatchItemUIModel(
                id = item.id,
                date = dateFormat.format(item.date, "d MMM yyyy"),
                homeTeam = mapTeam(item.homeTeam),
                awayTeam = mapTeam(item.awayTeam),
            )
        }

    /**
     * Id, name and logo pass through unchanged; the score becomes text through toString.
     */
    private fun mapTeam(team: LastFiveTeamModel): LastFiveTeamUIModel {
        return LastFiveTeamUIModel(
            id = team.id,
            name = team.name,
            logoUrl = team.logo,
            score = team.score.toString()
        )
    }

    fun mapLastFive(
        last: LastFiveModel?,
        selectedTeamId: String
    ): List<Any> {
        // No model means no block at all, not even the spacer or title.
        if (last == null) return emptyList()

        val mappedItems: MutableList<Any> = mutableListOf()
        // The primary list belongs to last.team, and any other selected id falls through to
        // otherMatches.
        val selectedTeamLastFiveMatches =
            if (selectedTeamId == last.team.id) last.matches else last.otherMatches

        val mappedMatches: List<LastFiveMatchItemUIModel> =
            mapMatches(selectedTeamLastFiveMatches)

        val spaceTopRadius = 16

        mappedItems += SpacerItem(
            id = "teams_last_five_block_top_space_item_id",
            height = spaceTopRadius,
        )

        mappedItems += BlockTitleUIModel(
            title = resourceManager.getString(R.string.last_five_matches),
            backgroundMainType = BackgroundMainType.TOP_ROUNDED,
        )

        // The id carries the selected id, so the selector gets a new id each time the selection
        // changes.
        mappedItems += MatchTeamsLastFiveSelectorItem(
            id = "last_five_teams_chooser_item_id $selectedTeamId",
            teamName = last.team.name,
            logo = last.team.logo,
            leagueId = last.team.id,
            subtitle = last.details.subtitle,
            tag = last.details.tag,
            title = last.details.title,
            selectedTeamId = selectedTeamId,
            backgroundMainType = if (mappedMatches.isEmpty()) {
                // With no matches the selector closes the card itself; otherwise it stays flat and
                // the match row below supplies the rounded bottom.
                BackgroundMainType.BOTTOM_ROUNDED
            } else {
                BackgroundMainType.FLAT
            },
        )

        // Always added, even for an empty match list. Statuses skip matches whose state is null,
        // so five matches with one null state give four statuses.
        mappedItems += MatchTeamsLastFiveItem(
            id = "last_five_matches_item_id",
            matchesStatuses = selectedTeamLastFiveMatches.mapNotNull { it.state },
            matches = mappedMatches,
            backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
        )
        return mappedItems
    }
}
