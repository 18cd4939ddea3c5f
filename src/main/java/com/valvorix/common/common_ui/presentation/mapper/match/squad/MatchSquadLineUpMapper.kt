/*
 * Maps a match's squad data into the list items of the squad tab. buildFormations keeps every
 * player that has both coordinates. It tells home from away by the ids in the home lineup, and it
 * attaches the events that MatchSquadCommonUIMapper derives from the same players. Both section
 * builders first choose a team through selectTeam and then run the shared buildSection, which puts
 * a spacer and a header before the player rows. Both always end with the data provider footer.
 * Item ids are built from fixed keys, the section key and the player id, so a rebuilt list keeps
 * the same ids.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match_new.MatchLineUpData
import com.valvorix.common.common_models.domain.match_new.MatchSquadLineUpPlayerModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadTeamModel
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFormationsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPlayerStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Builds the pitch view of the squad tab: both teams' players placed by their coordinates, and
 * the lists below the pitch for the chosen team (the home team unless [teamId] is the away one).
 */
class MatchSquadLineUpMapper(
    private val resourceManager: ResourceManager,
    private val matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
    private val personNameUIMapper: PersonNameUIMapper,
) {

    /**
     * Null when no player has coordinates. Home players fill the lower half of the pitch and away
     * players the upper half, mirrored, so the two sides face each other.
     */
    fun buildFormations(
        players: List<MatchSquadLineUpPlayerModel>,
        homeTeam: MatchSquadTeamModel,
        awayTeam: MatchSquadTeamModel,
        isPreMatch: Boolean,
    ): ScreenItem? {
        // Only the home lineup is checked. Any player whose id is not in it, including one listed
        // by neither team, is placed as an away player.
        val homeIds = homeTeam.lineUp.orEmpty().map { it.id }.toSet()
        // Events are mapped once for all players and then filtered per player below, rather than
        // mapped again for each player.
        val events = matchSquadCommonUIMapper.mapEvents(players)
        // A player with no coordinates object, or with either score missing, is left off the pitch
        // instead of being placed at a default spot.
        val markers = players.mapNotNull { player ->
            val coordinates = player.playerCoordinates ?: return@mapNotNull null
            val x = coordinates.firstScore ?: return@mapNotNull null
            val y = coordinates.secondScore ?: return@mapNotNull null
            val isHome = player.id in homeIds
            // This player's events are split in two: own goals go into eventType and every other
            // event goes into expEvent.
            val playerEvents = events.filter { it.playerId == player.id }
            // Worked numbers: a home player at x 30, y 40 lands at x 30, y 20, and an away player
            // with the same input lands at x 70, y 80. Before the match, a player whose
            // startingInPrevMatch is false or null gets bench status. A null isInjured counts as
            // not injured.
            MatchPlayerStatsUIModel(
                playerID = player.tagId,
                x = if (isHome) x else 100 - x,
                y = if (isHome) y / 2 else 100 - y / 2,
                secondName = player.nameFromStat.lastName.ifEmpty { player.nameFromTag.lastName },
                rating = "",
                isMatchPlayerBenchStatus = isPreMatch && player.startingInPrevMatch != true,
                isMatchPlayerMotm = null,
                isInjured = player.isInjured == true,
                eventType = playerEvents.filter { it.type == MatchSquadEventUIModel.Type.OWN_GOAL },
                expEvent = playerEvents.filter { it.type != MatchSquadEventUIModel.Type.OWN_GOAL },
            )
        }
        // When no player can be placed, the whole formations item is dropped and the caller gets
        // null instead of an empty pitch.
        if (markers.isEmpty()) return null
        return MatchFormationsUIModel(
            id = "match_squad_formations_item_id",
            teamImage = homeTeam.logo,
            leftNameFormation = homeTeam.formationName,
            rightTeamImage = awayTeam.logo,
            rightNameFormation = awayTeam.formationName,
            players = markers,
        )
    }

    /**
     * Injured rows carry no events and are flagged as injured. The provider footer is appended
     * even when the team has no injured players, and in that case the result is the footer alone.
     */
    fun buildInjuriesSection(data: MatchLineUpData, teamId: String?): List<ScreenItem> {
        val team = data.selectTeam(teamId)
        return buildSection("injured", resourceManager.getString(R.string.injured), team.injured.orEmpty(), emptyList(), true) +
            providerItem()
    }

    /**
     * The players who came on, then the unused reserves, of the chosen team.
     */
    fun buildSubstitutionsAndReserveSection(
        data: MatchLineUpData,
        teamId: String?,
        players: List<MatchSquadLineUpPlayerModel>,
    ): List<ScreenItem> {
        val team = data.selectTeam(teamId)
        // Only players whose id is in the chosen team's lineup are kept, so the events below are
        // mapped for that team alone.
        val teamIds = team.lineUp.orEmpty().map { it.id }.toSet()
        val teamPlayers = players.filter { it.id in teamIds }
        val events = matchSquadCommonUIMapper.mapEvents(teamPlayers)
        // A null isStartingLineUp counts as not starting, so such a player is placed among the
        // reserves.
        val reserve = teamPlayers.filter { it.isStartingLineUp != true }
        // A reserve counts as a substitute when its substitutionPlayerOut list has any entry whose
        // id differs from the player's own. A null list means it has no such entry.
        val substitutes = reserve.filter { player -> player.substitutionPlayerOut.orEmpty().any { it.id != player.id } }
        // Subtracting the substitutes leaves the reserves who did not come on, in their original
        // order. Either section disappears when it is empty, but the footer stays.
        return buildSection("substitutions", resourceManager.getString(R.string.substitutions), substitutes, events, false) +
            buildSection("reserve", resourceManager.getString(R.string.reserve), reserve - substitutes.toSet(), events, false) +
            providerItem()
    }

    /**
     * A null or unknown teamId falls back to the home team. Only an exact match with the away
     * team's id picks the away team.
     */
    private fun MatchLineUpData.selectTeam(teamId: String?): MatchSquadTeamModel =
        if (teamId == awayTeam.id) awayTeam else homeTeam

    private fun buildSection(
        key: String,
        title: String,
        players: List<MatchSquadLineUpPlayerModel>,
        events: List<MatchSquadEventUIModel>,
        isInjured: Boolean,
    ): List<ScreenItem> {
        // An empty section yields nothing at all, not even its spacer or header.
        if (players.isEmpty()) return emptyList()
        // Items run spacer (height 16), then header, then rows. With three players, the rows at
        // index 0 and 1 get MIDDLE and the last row gets BOTTOM. Row ids join the section key and
        // the player id, so a player shown in two sections still gets two distinct ids.
        return listOf(
            MatchSpaceUIModel(
                backgroundMainType = BackgroundMainType.FLAT,
                id = "match_squad_field_${key}_space_item_id",
                itemHeight = 16,
            ),
            MatchHeaderUIModel(id = "match_squad_field_${key}_group_item_id", title = title),
        ) + players.mapIndexed { index, player ->
            MatchPlayerUIModel(
                id = "match_squad_field_$key ${player.id}",
                playerId = player.tagId,
                name = personNameUIMapper.formatName(name = player.nameFromStat, nameFull = player.nameFromTag),
                photoUrl = player.image,
                playerNumber = player.playerNumber.orEmpty(),
                countries = matchSquadCommonUIMapper.mapNationalities(player.nationalities),
                position = matchSquadCommonUIMapper.getPositionName(player.playersPosition),
                isInjured = isInjured,
                events = events.filter { it.playerId == player.id },
                borderDrawItemType = if (index == players.lastIndex) BorderDrawItemType.BOTTOM else BorderDrawItemType.MIDDLE,
            )
        }
    }

    /**
     * This footer is always the last item of a section list, so it is its bottom corners that are
     * rounded.
     */
    private fun providerItem(): ScreenItem = MatchProviderUIModel(
        backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
        id = "match_squad_field_provider_item_id",
        title = resourceManager.getString(R.string.data_provider),
    )
}
