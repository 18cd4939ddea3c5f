/*
 * Shared helpers for squad mapping. sortByPosition sorts by PlayersPosition ordinal with a stable
 * sort, so the order follows the enum's declaration order and players keep their order within a
 * position; a null position maps to Int.MAX_VALUE and goes last. mapNationalities keeps only
 * entries with a non-empty countryFlag. mapEvents treats null playerEvents as empty and flattens
 * every player's events in player order, tagging each with the player's id.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.match_new.MatchPlayerEventModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadLineUpPlayerModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayerNationality
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Helpers shared by the squad mappers: player order, position names, flags and player events.
 */
class MatchSquadCommonUIMapper(
    private val resourceManager: ResourceManager,
) {

    /**
     * Goalkeepers first, then defenders, midfielders and forwards; players without a position
     * last. The order within a position is kept.
     */
    fun sortByPosition(players: List<MatchSquadLineUpPlayerModel>): List<MatchSquadLineUpPlayerModel> =
        players.sortedBy { it.playersPosition?.ordinal ?: Int.MAX_VALUE }

    /**
     * Localised position names through resourceManager.
     */
    fun getPositionName(position: PlayersPosition?): String = when (position) {
        PlayersPosition.GOALKEEPER -> resourceManager.getString(R.string.position_goalkeeper)
        PlayersPosition.DEFENDER -> resourceManager.getString(R.string.position_defender)
        PlayersPosition.MIDFIELDER -> resourceManager.getString(R.string.position_midfielder)
        PlayersPosition.FORWARD -> resourceManager.getString(R.string.position_forward)
        // No position gives an empty string.
        null -> ""
    }

    /**
     * Only nationalities with a flag to show.
     */
    fun mapNationalities(nationalities: List<MatchSquadPlayerNationality>): List<MatchSquadPlayerNationality> =
        nationalities.filter { it.countryFlag.isNotEmpty() }

    /**
     * The goals and cards of the given players; substitutions are left out.
     */
    fun mapEvents(players: List<MatchSquadLineUpPlayerModel>): List<MatchSquadEventUIModel> =
        players.flatMap { player ->
            player.playerEvents.orEmpty().mapNotNull { event ->
                event.type.toUIType()?.let { MatchSquadEventUIModel(playerId = player.id, type = it) }
            }
        }

    /**
     * A when over every event type, so adding a type requires a choice here.
     */
    private fun MatchPlayerEventModel.Type.toUIType(): MatchSquadEventUIModel.Type? = when (this) {
        MatchPlayerEventModel.Type.GOAL -> MatchSquadEventUIModel.Type.GOAL
        MatchPlayerEventModel.Type.OWN_GOAL -> MatchSquadEventUIModel.Type.OWN_GOAL
        MatchPlayerEventModel.Type.YELLOW_CARD -> MatchSquadEventUIModel.Type.YELLOW_CARD
        MatchPlayerEventModel.Type.RED_CARD -> MatchSquadEventUIModel.Type.RED_CARD
        MatchPlayerEventModel.Type.RED_AFTER_YELLOW -> MatchSquadEventUIModel.Type.RED_AFTER_YELLOW
        // null is dropped by mapNotNull in mapEvents, so substitutions add no event.
        MatchPlayerEventModel.Type.SUBSTITUTION -> null
    }
}
