/*
 * Maps parts of a team's data into tag chips. Each method guards its own input, so callers can
 * combine the results with listOfNotNull.
 */
package com.valvorix.common.common_ui.presentation.mapper.tag

import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Turns what is known about a team into tag chips; each returns null when its part is missing.
 */
class TagTeamInformationUIMapper(
    private val resourceManager: ResourceManager,
) {

    fun mapCountryTag(country: Team.Country?): TagUIModel? = country?.let {
        TagUIModel(id = "country_tag ${it.id}", title = it.name, imageUrl = it.flag, tagId = it.id)
    }

    /**
     * A team with an empty name gives no tag.
     */
    fun mapTeamTag(team: Team): TagUIModel? = team.takeIf { it.name.isNotEmpty() }?.let {
        TagUIModel(id = "team_tag ${it.id}", title = it.name, imageUrl = it.logo, tagId = it.id)
    }

    fun mapTournamentTag(tournament: Team.Tournament?): TagUIModel? = tournament?.let {
        TagUIModel(id = "tournament_tag ${it.id}", title = it.name, imageUrl = it.logo, tagId = it.id)
    }

    /**
     * A rank of zero or less gives no tag. A rank tag has no image or tagId, and rank 3 puts 3
     * into the place string.
     */
    fun mapRankTag(rank: Int?): TagUIModel? = rank?.takeIf { it > 0 }?.let {
        TagUIModel(id = "rank_tag $it", title = resourceManager.getString(R.string.team_rank_place, it))
    }
}
