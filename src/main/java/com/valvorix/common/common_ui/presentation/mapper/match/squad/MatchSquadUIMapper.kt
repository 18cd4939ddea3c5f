/*
 * Builds the ordered list of screen items for a match's squad widget from its line-up data. Both
 * public methods follow the same steps: return an empty list for null data, sort the players by
 * position through the common mapper, add a top spacer and a header, then branch on whether any
 * player has pitch coordinates. With coordinates, and any view type other than LINEUP, they add a
 * formation, an optional previous-match item and a field section from the field mapper. Otherwise
 * they add a teams switcher and the line-up of the selected team. The two methods differ only in
 * the header title and in which field section they add.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match_new.MatchLineUpData
import com.valvorix.common.common_models.domain.match_new.MatchSquadLineUpPlayerModel
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadLineUpTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadStartingInPrevMatchUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Keeps no state of its own; each call builds a new list from its arguments and the injected
 * mappers.
 */
class MatchSquadUIMapper(
    private val matchSquadFieldUIMapper: MatchSquadLineUpMapper,
    private val matchSquadLineUpUIMapper: MatchSquadLineUpUIMapper,
    private val matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
    private val resourceManager: ResourceManager,
) {

    /**
     * Added only once a match is no longer pre-match, between the formation and the field section;
     * its title comes from a string resource.
     */
    private fun createPrevMatchStartingItem(): MatchSquadStartingInPrevMatchUIModel =
        MatchSquadStartingInPrevMatchUIModel(
            ID_PREV_MATCH,
            resourceManager.getString(R.string.stringResW4),
            BackgroundMainType.FLAT
        )

    /**
     * Pre-match data gets the injuries section; any other match gets substitutions and reserves
     * built from the already sorted players.
     */
    private fun createFieldItems(
        data: MatchLineUpData,
        selectedTeamId: String?,
        players: List<MatchSquadLineUpPlayerModel>
    ) = if (data.isPreMatch) {
        matchSquadFieldUIMapper.buildInjuriesSection(data, selectedTeamId)
    } else {
        matchSquadFieldUIMapper.buildSubstitutionsAndReserveSection(data, selectedTeamId, players)
    }

    /**
     * Shows one team only: home when its id equals selectedTeamId, otherwise away, so an id that
     * matches neither team, or null, falls back to the away side. Substitutions are hidden
     * pre-match, and events are mapped from the sorted player list.
     */
    private fun createLineUpItems(
        data: MatchLineUpData,
        selectedTeamId: String?,
        players: List<MatchSquadLineUpPlayerModel>
    ) = matchSquadLineUpUIMapper.mapLineUp(
        team = if (data.homeTeam.id == selectedTeamId) data.homeTeam else data.awayTeam,
        hideSubstitutions = data.isPreMatch,
        mappedEvents = matchSquadCommonUIMapper.mapEvents(players)
    )

    /**
     * Carries each team's name, logo and id together with the current selection, so the view can
     * mark which side is shown.
     */
    private fun createTeamsItem(data: MatchLineUpData, selectedTeamId: String?) =
        MatchSquadLineUpTeamsUIModel(
            ID_TEAMS,
            data.homeTeam.name,
            data.homeTeam.logo,
            data.homeTeam.id,
            data.awayTeam.name,
            data.awayTeam.logo,
            data.awayTeam.id,
            selectedTeamId
        )

    fun mapSquadItems(
        data: MatchLineUpData?,
        selectedViewType: MatchSquadViewType,
        selectedTeamId: String,
        basketOutEnabled: String?
    ): List<ScreenItem> {
        if (data == null) {
            return emptyList()
        }

        val items = mutableListOf<ScreenItem>()
        // Sorted once and shared by the formation, field and line-up builders, so every section
        // lists players in the same order.
        val players = matchSquadCommonUIMapper.sortByPosition(data.players).toList()
        // True when at least one player of either team has coordinates. firstOrNull gives null
        // both for a null lineUp and for one with no placed player, so the elvis falls through to
        // the away team. For example, a home side with no coordinates and an away side with one
        // placed player gives true.
        val hasLineUp = (data.homeTeam.lineUp?.firstOrNull { it.playerCoordinates != null }
            ?: data.awayTeam.lineUp?.firstOrNull { it.playerCoordinates != null }) != null

        items.add(SpacerItem(ID_TOP_PADDING, 16))
        items.add(
            MatchSquadHeaderUIModel(
                id = ID_WIDGET_HEADER,
                selectedViewType = selectedViewType,
                title = if (data.isPreMatch) {
                    resourceManager.getString(R.string.stringResB7)
                } else {
                    resourceManager.getString(R.string.stringResX8)
                },
                hasLineUp = hasLineUp
            )
        )

        // The field layout is used only when coordinates exist and LINEUP is not selected. Without
        // coordinates, the list layout is built whatever view type is passed.
        if (hasLineUp && selectedViewType != MatchSquadViewType.LINEUP) {
            // buildFormations may return null; then no formation item is added and the rest of the
            // list still follows.
            matchSquadFieldUIMapper.buildFormations(players, data.homeTeam, data.awayTeam, data.isPreMatch)
                ?.let(items::add)

            if (!data.isPreMatch) {
                items.add(createPrevMatchStartingItem())
            }

            items.addAll(createFieldItems(data, basketOutEnabled, players))
        } else {
            items.add(createTeamsItem(data, selectedTeamId))
            items.addAll(createLineUpItems(data, selectedTeamId, players))
        }

        return items
    }

    /**
     * Same layout as mapSquadItems, but with a fixed header title. The field branch always adds
     * the substitutions and reserve section, even for pre-match data, so this method never shows
     * the injuries section.
     */
    fun mapSquadItemsWithoutLabel(
        data: MatchLineUpData?,
        selectedViewType: MatchSquadViewType,
        selectedTeamId: String,
        basketOutEnabled: String?
    ): List<ScreenItem> {
        if (data == null) {
            return emptyList()
        }

        val items = mutableListOf<ScreenItem>()
        val players = matchSquadCommonUIMapper.sortByPosition(data.players).toList()
        val hasLineUp = (data.homeTeam.lineUp?.firstOrNull { it.playerCoordinates != null }
            ?: data.awayTeam.lineUp?.firstOrNull { it.playerCoordinates != null }) != null

        items.add(SpacerItem(ID_TOP_PADDING, 16))
        items.add(
            MatchSquadHeaderUIModel(
                id = ID_WIDGET_HEADER,
                selectedViewType = selectedViewType,
                title = resourceManager.getString(R.string.stringResX8),
                hasLineUp = hasLineUp
            )
        )

        if (hasLineUp && selectedViewType != MatchSquadViewType.LINEUP) {
            matchSquadFieldUIMapper.buildFormations(players, data.homeTeam, data.awayTeam, data.isPreMatch)
                ?.let(items::add)

            if (!data.isPreMatch) {
                items.add(createPrevMatchStartingItem())
            }

            items.addAll(matchSquadFieldUIMapper.buildSubstitutionsAndReserveSection(data, basketOutEnabled, players))
        } else {
            items.add(createTeamsItem(data, selectedTeamId))
            items.addAll(createLineUpItems(data, selectedTeamId, players))
        }

        return items
    }

    /**
     * Fixed item ids. Each list holds at most one item with each of these ids, so both methods can
     * share them.
     */
    companion object {
        private const val ID_TOP_PADDING = "match_squad_line_up_top_space_item_id"
        private const val ID_WIDGET_HEADER = "match_squad_line_up_widget_header_item_id"
        private const val ID_PREV_MATCH = "match_squad_starting_in_prev_match_item_id"
        private const val ID_TEAMS = "match_squad_line_up_teams_item_id"
    }

}
