/*
 * Resolves a tag id into the TagInfo the tag page shows, trying tournaments before teams. Both
 * requests run inside resultHandler.handle, which turns the block's result into an
 * OperationResult.
 */
package com.valvorix.features.tags.feature_tags_main.domain.interactor

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.TeamsNetworkSource
import com.valvorix.core.core_network.source.TournamentsNetworkSource
import com.valvorix.features.tags.feature_tags_main.domain.model.TagInfo

interface TagsMainInteractor {
    suspend fun getTagInfo(tagId: String): OperationResult<TagInfo>
}

/**
 * A tag is one of the tournaments the API lists under that tag id, or else the team of the same id.
 */
class TagsMainInteractorImpl(
    private val teamsNetworkSource: TeamsNetworkSource,
    private val tournamentsNetworkSource: TournamentsNetworkSource,
    private val resultHandler: ResultHandler,
) : TagsMainInteractor {
    override suspend fun getTagInfo(tagId: String): OperationResult<TagInfo> = resultHandler.handle {
        // The whole recommended list is fetched on every call. It is searched in the order top,
        // club, then international team tournaments, so if two share a tagId the earlier group
        // wins.
        val tournament = with(tournamentsNetworkSource.getRecommendedTournaments()) {
            topTournaments + internationalClubTournaments + internationalTeamsTournaments
        }.firstOrNull { it.tagId == tagId }
        if (tournament != null) {
            TagInfo(category = TagCategory.FOOTBALL_TOURNAMENT, name = tournament.name, logo = tournament.logo, objectId = tournament.id)
        } else {
            // Any id not found among the tournaments goes to the team request, so only tournament
            // or team categories ever come out of here.
            val team = teamsNetworkSource.getTeamInformation(tagId)
            TagInfo(category = TagCategory.FOOTBALL_TEAM, name = team.name, logo = team.logo, objectId = team.id)
        }
    }
}
