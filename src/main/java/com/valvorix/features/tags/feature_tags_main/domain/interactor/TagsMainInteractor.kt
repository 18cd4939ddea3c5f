package com.valvorix.features.tags.feature_tags_main.domain.interactor

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.TeamsNetworkSource
import com.valvorix.features.tags.feature_tags_main.domain.model.TagInfo

interface TagsMainInteractor {
    suspend fun getTagInfo(tagId: String): OperationResult<TagInfo>
}

/**
 * The API describes teams only, so a tag is read as the team of the same id.
 */
class TagsMainInteractorImpl(
    private val teamsNetworkSource: TeamsNetworkSource,
    private val resultHandler: ResultHandler,
) : TagsMainInteractor {
    override suspend fun getTagInfo(tagId: String): OperationResult<TagInfo> = resultHandler.handle {
        val team = teamsNetworkSource.getTeamInformation(tagId)
        TagInfo(category = TagCategory.FOOTBALL_TEAM, name = team.name, logo = team.logo, objectId = team.id)
    }
}
