/*
 * Builds the meetings-history block as an ordered list of screen items: a top spacer, a
 * top-rounded title, an overall summary row, a list of past matches and, when asked, a bottom
 * button. The showBottomRoundedItem flag decides which of the last two items carries the rounded
 * bottom corner, so the block ends on exactly one bottom-rounded item either way. Match dates go
 * through the injected date formatter, and every label comes from the ResourceManager.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match_new.MeetingsHistory
import com.valvorix.common.common_models.domain.match_new.TeamSummary
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingMatchItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingMatchRow
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingTeamInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingsHistoryButtonItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingsHistoryItem
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MeetingsHistoryUIMapper(
    private val dateFormat: DateFormat2,
    private val resourceManager: ResourceManager,
) {

    /**
     * Returns an empty list when meetings is null, otherwise four or five items in a fixed order,
     * the fifth being the button.
     */
    fun createMeetingsHistoryItems(
        meetings: MeetingsHistory?,
        showBottomRoundedItem: Boolean,
    ): List<ScreenItem> {
        // run lets the builder read the MeetingsHistory fields directly, and orEmpty turns the
        // null case into an empty list.
        return meetings?.run {
            buildList {
                add(
                    SpacerItem(
                        id = "meetings_history_block_top_space_item_id",
                        height = 16
                    )
                )
                add(
                    BlockTitleUIModel(
                        title = resourceManager.getString(R.string.meetings_history),
                        backgroundMainType = BackgroundMainType.TOP_ROUNDED
                    )
                )
                // The item's home fields take homeTeam and its away fields take awayTeam.
                add(
                    MeetingsHistoryItem(
                        id = "meetings_history_overall_item_id",
                        homeTeamName = homeTeam.name,
                        homeTeamIconUrl = homeTeam.logo,
                        awayTeamName = awayTeam.name,
                        awayTeamIconUrl = awayTeam.logo,
                        totalMatches = totalMatches.toString(),
                        homeWinsValue = homeTeam.score.toString(),
                        drawsValue = draws.toString(),
                        awayWinsValue = awayWins.toString(),
                        type = BackgroundMainType.FLAT
                    )
                )
                // The title is formatted with the number of past matches, and each row keeps its
                // match's id and is dated with the fixed d MMM yyyy pattern.
                add(
                    MeetingMatchItem(
                        id = "meetings_history_matches_item_id",
                        title = resourceManager.getString(R.string.meetings_history_matches_count, matches.size),
                        matches = matches.map { match ->
                            MeetingMatchRow(
                                id = match.id,
                                info = dateFormat.format(match.date, "d MMM yyyy"),
                                homeInfo = match.homeTeam.mapTeamInfo(),
                                awayInfo = match.awayTeam.mapTeamInfo()
                            )
                        },
                        type = if (showBottomRoundedItem) {
                            // With the button shown, this block stays flat and the button below
                            // takes the rounded bottom; without it, this block closes the card
                            // itself.
                            BackgroundMainType.FLAT
                        } else {
                            BackgroundMainType.BOTTOM_ROUNDED
                        }
                    )
                )
                if (showBottomRoundedItem) {
                    add(
                        MeetingsHistoryButtonItem(
                            id = "meetings_history_widget_button",
                            text = resourceManager.getString(R.string.meetings_history_button),
                            type = BackgroundMainType.BOTTOM_ROUNDED
                        )
                    )
                }
            }
        }.orEmpty()
    }

    /**
     * Copies a team's name, logo and short name into the row model and turns its numeric score
     * into text.
     */
    private fun TeamSummary.mapTeamInfo(): MeetingTeamInfoUIModel {
        return MeetingTeamInfoUIModel(
            name = name,
            score = score.toString(),
            iconUrl = logo,
            shortName = shortName
        )
    }
}
