/*
 * Turns one team's squad model into the screen items of its line-up tab: sections for starters,
 * substitutions, reserves and injured players, then the coach and a data provider footer.
 * mapLineUp splits the line-up list and hands each part to mapSection. mapSection adds a spacer
 * and a header, then calls mapPlayer per player, and mapCoach appends the coach at the end. Name
 * formatting, nationalities and position names come from the injected mappers, and events already
 * mapped by the caller are matched to players by id.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match_new.MatchSquadCoachModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadLineUpPlayerModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadTeamModel
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchSquadLineUpUIMapper(
    private val resourceManager: ResourceManager,
    private val matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
    private val personNameUIMapper: PersonNameUIMapper,
) {
    private fun mapPlayer(
        player: MatchSquadLineUpPlayerModel,
        events: List<MatchSquadEventUIModel>,
        isLast: Boolean,
        sectionType: LineUpSectionType
    ): MatchPlayerUIModel {

        // Only the first outgoing entry is used for the subtitle.
        val substitutionPlayerOut = player.substitutionPlayerOut?.firstOrNull()

        // The id includes the section name because a substitute is also listed among starters or
        // reserves, which keeps ids distinct between sections.
        return MatchPlayerUIModel(
            id = "match_squad_line_up_${sectionType.name} ${player.id}",
            playerId = player.tagId,
            name = personNameUIMapper.formatName(
                name = player.nameFromStat,
                nameFull = player.nameFromTag
            ),
            photoUrl = player.image,
            playerNumber = player.playerNumber.orEmpty(),
            countries = matchSquadCommonUIMapper.mapNationalities(player.nationalities),
            position = matchSquadCommonUIMapper.getPositionName(player.playersPosition),
            isInjured = sectionType == LineUpSectionType.INJURY,
            events = events.filter { it.playerId == player.id },
            subtitle = if (sectionType == LineUpSectionType.SUBSTITUTION && substitutionPlayerOut != null) {
                // The subtitle is the outgoing player's formatted name, a space and the jersey
                // number; every other case gets an empty string.
                personNameUIMapper.formatName(
                    name = substitutionPlayerOut.nameFromStat,
                    nameFull = substitutionPlayerOut.nameFromTag
                ) +
                        " ${substitutionPlayerOut.jerseyNumber}"
            } else {
                ""
            },
            borderDrawItemType = if (isLast) {
                // The last player of a section takes the bottom border, closing that section's
                // group.
                BorderDrawItemType.BOTTOM
            } else {
                BorderDrawItemType.MIDDLE
            }
        )
    }

    /**
     * A null coach adds nothing. Otherwise it adds a spacer, a header and a single coach row with
     * the bottom border. The coach's nationalities pass through unmapped, whereas players' go
     * through mapNationalities.
     */
    private fun mapCoach(coach: MatchSquadCoachModel?): List<ScreenItem> {
        val mappedItems = mutableListOf<ScreenItem>()

        if (coach != null) {
            mappedItems += MatchSpaceUIModel(
                backgroundMainType = BackgroundMainType.FLAT,
                id = "match_squad_line_up_coach_space_item_id",
                itemHeight = 16
            )

            mappedItems += MatchHeaderUIModel(
                id = "match_squad_line_up_coach_group_item_id",
                title = resourceManager.getString(R.string.coach),
            )

            mappedItems += MatchPlayerUIModel(
                id = "match_squad_line_up_coach ${coach.id}",
                playerId = coach.tagId,
                photoUrl = coach.image,
                name = personNameUIMapper.formatName(
                    name = coach.nameFromStat,
                    nameFull = coach.nameFromTag
                ),
                position = resourceManager.getString(R.string.coach),
                borderDrawItemType = BorderDrawItemType.BOTTOM,
                countries = coach.nationalities,
                isCoach = true,
            )
        }

        return mappedItems
    }

    private fun mapSection(
        players: List<MatchSquadLineUpPlayerModel>,
        events: List<MatchSquadEventUIModel>,
        type: LineUpSectionType
    ): List<ScreenItem> {
        // Empty sections are dropped entirely, including their spacer and header.
        if (players.isEmpty()) return emptyList()
        val mappedItems = mutableListOf<ScreenItem>()

        mappedItems += MatchSpaceUIModel(
            backgroundMainType = BackgroundMainType.FLAT,
            id = "match_squad_line_up_${type.name}_space_item_id",
            itemHeight = 16
        )

        mappedItems += MatchHeaderUIModel(
            id = "match_squad_line_up_${type.name}_group_item_id",
            title = getSectionTitle(type),
        )

        val mappedPlayers: List<MatchPlayerUIModel> = players.mapIndexed { index, matchSquadPlayer ->
            mapPlayer(
                player = matchSquadPlayer,
                events = events,
                isLast = index == players.lastIndex,
                sectionType = type
            )
        }

        mappedItems += mappedPlayers

        return mappedItems
    }

    private fun getSectionTitle(type: LineUpSectionType): String =
        when (type) {
            LineUpSectionType.STARTING -> resourceManager.getString(R.string.starting_line_up)
            LineUpSectionType.RESERVE -> resourceManager.getString(R.string.reserve)
            LineUpSectionType.INJURY -> resourceManager.getString(R.string.injured)
            LineUpSectionType.SUBSTITUTION -> resourceManager.getString(R.string.substitutions)
        }

    fun mapLineUp(
        team: MatchSquadTeamModel,
        hideSubstitutions: Boolean,
        mappedEvents: List<MatchSquadEventUIModel>
    ): List<ScreenItem> {
        val mappedItems = mutableListOf<ScreenItem>()

        // Starters need a flag of exactly true; a null flag puts the player among reserves, so
        // every line-up player lands in exactly one of these two lists.
        val starting: List<MatchSquadLineUpPlayerModel> =
            team.lineUp?.filter { it.isStartingLineUp == true }.orEmpty()
        val reserve = team.lineUp?.filter { it.isStartingLineUp != true }.orEmpty()
        // Injured players are only listed when a line-up is present
        val injury = team.lineUp?.let { team.injured }.orEmpty()
        // Substitutes are line-up players with an outgoing entry whose id differs from their own.
        // They come from the same list, so each also appears under starters or reserves.
        val substitution = team.lineUp
            ?.filter { it.substitutionPlayerOut?.firstOrNull { substitution -> substitution.id != it.id } != null }
            .orEmpty()

        // Section order on screen is fixed here: starters, substitutions unless hidden, reserves,
        // injured, coach, then the footer.
        mappedItems += mapSection(
            players = starting,
            events = mappedEvents,
            type = LineUpSectionType.STARTING
        )
        if (!hideSubstitutions) {
            mappedItems += mapSection(
                players = substitution,
                events = mappedEvents,
                type = LineUpSectionType.SUBSTITUTION
            )
        }
        mappedItems += mapSection(
            players = reserve,
            events = mappedEvents,
            type = LineUpSectionType.RESERVE
        )
        // Injured rows are given an empty event list, so no events attach to them.
        mappedItems += mapSection(
            players = injury,
            events = emptyList(),
            type = LineUpSectionType.INJURY
        )
        mappedItems += mapCoach(coach = team.coach)

        // The footer is always added, even when every section is empty, and closes the card with
        // the rounded bottom.
        mappedItems += MatchProviderUIModel(
            backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
            id = "match_squad_provider_item_id",
            title = resourceManager.getString(R.string.data_provider),
        )

        return mappedItems
    }

    /**
     * Constant names are built into item ids, so renaming one changes those ids; declaration order
     * has no effect on display order.
     */
    private enum class LineUpSectionType {
        STARTING,
        RESERVE,
        SUBSTITUTION,
        INJURY
    }
}
