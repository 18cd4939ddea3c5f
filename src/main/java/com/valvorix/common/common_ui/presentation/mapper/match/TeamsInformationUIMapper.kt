/*
 * Builds the team information block as a spacer, a title, a two-team item and, when available, one
 * tags component for the chosen team. resolveTeamId first decides which team is chosen. That id
 * then selects which Team's details are turned into tags and is passed on as selectedTeamId. Null
 * match info produces no items.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.match_new.MatchTeamsInfo
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamsInformationComponentsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamsInformationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class TeamsInformationUIMapper(
    private val tagTeamInformationUIMapper: TagTeamInformationUIMapper,
    private val resourceManager: ResourceManager,
) {

    fun mapTeamsInformation(matchTeamsInfo: MatchTeamsInfo?, selectedTeamId: String): List<ScreenItem> {
        if (matchTeamsInfo == null) return emptyList()
        val listItems = mutableListOf<ScreenItem>()
        val teamId = resolveTeamId(
            matchTeamsInfo = matchTeamsInfo,
            selectedTeamId = selectedTeamId,
        )
        // Any resolved id other than the home id selects the away team's details, which may be
        // null; mapTeamTags then returns no tags.
        val team = when (teamId == matchTeamsInfo.homeTeamInfo.id) {
            true -> matchTeamsInfo.homeTeam
            false -> matchTeamsInfo.awayTeam
        }

        // Items are added in display order: spacer, title, team item, then any tags.
        listItems.add(SpacerItem(id = "teams_info_widget_block_top_space_item_id", height = 16))
        listItems.add(
            BlockTitleUIModel(
                title = resourceManager.getString(R.string.teams_information_title),
                backgroundMainType = BackgroundMainType.TOP_ROUNDED,
            ),
        )
        // The tags are computed before the team item because its background depends on whether any
        // tags follow.
        val teamTags = team.mapTeamTags()
        // team1 is filled from the away team and team2 from the home team. The item id embeds the
        // raw selectedTeamId, not the resolved one, so each selection value gives a distinct id.
        listItems.add(
            TeamsInformationUIModel(
                id = "match_teams_information_widget_item_id $selectedTeamId",
                team1Name = matchTeamsInfo.awayTeamInfo.name,
                team1Id = matchTeamsInfo.awayTeamInfo.id,
                team1Logo = matchTeamsInfo.awayTeamInfo.logo,
                team2Id = matchTeamsInfo.homeTeamInfo.id,
                team2Name = matchTeamsInfo.homeTeamInfo.name,
                team2Logo = matchTeamsInfo.homeTeamInfo.logo,
                selectedTeamId = teamId,
                backgroundMainType = when (teamTags.isEmpty()) {
                    // The team item is rounded at the bottom only when it is the last element of
                    // the block, that is, when no tags component follows it.
                    true -> BackgroundMainType.BOTTOM_ROUNDED
                    false -> BackgroundMainType.FLAT
                },
            ),
        )
        listItems.addAll(teamTags)
        return listItems
    }

    // Without a selection, picks the team whose details are present
    private fun resolveTeamId(matchTeamsInfo: MatchTeamsInfo, selectedTeamId: String): String {
        // If nothing is selected and both teams have details, the third and fourth branches apply
        // and the away team is chosen. A selected id that matches neither team also resolves to
        // the away team.
        return when {
            selectedTeamId.isEmpty() && matchTeamsInfo.awayTeam == null -> matchTeamsInfo.homeTeamInfo.id
            selectedTeamId.isEmpty() && matchTeamsInfo.homeTeam == null -> matchTeamsInfo.awayTeamInfo.id
            selectedTeamId == matchTeamsInfo.homeTeamInfo.id -> matchTeamsInfo.homeTeamInfo.id
            else -> matchTeamsInfo.awayTeamInfo.id
        }
    }

    private fun Team?.mapTeamTags(): List<ScreenItem> {
        // A missing Team means the block ends at the team item.
        if (this == null) return emptyList()
        val rawTags = mutableListOf<TagUIModel>()
        // The country tag is only requested for clubs. Each tag is skipped when its mapper returns
        // null, and the order is country, team, tournament, rank.
        if (type == TeamType.CLUB) {
            tagTeamInformationUIMapper.mapCountryTag(country)?.let {
                rawTags.add(it)
            }
        }
        tagTeamInformationUIMapper.mapTeamTag(this)?.let { rawTags.add(it) }
        tagTeamInformationUIMapper.mapTournamentTag(tournament)?.let { rawTags.add(it) }
        tagTeamInformationUIMapper.mapRankTag(rank)?.let { rawTags.add(it) }

        // All non-null tags are wrapped in a single component whose id is built from the team's
        // id.
        if (rawTags.isEmpty()) return emptyList()

        return listOf(
            TeamsInformationComponentsUIModel(
                id = "match_teams_information_widget_components_item_id ${this.id}",
                tags = rawTags,
            ),
        )
    }
}
