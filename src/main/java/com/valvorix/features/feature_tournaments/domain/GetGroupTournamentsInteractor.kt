/*
 * Fetches the tournaments of one group. It turns the group type string into a TournamentsGroupType
 * and asks the network source for that kind of group, inside the result handler.
 */
package com.valvorix.features.feature_tournaments.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.TournamentsNetworkSource

/** The kinds of tournament groups that a group screen lists; the name is the group type it is opened with. */
enum class TournamentsGroupType {
    /** A country's tournaments; the group id is the country's id. */
    COUNTRY,
}

interface GetGroupTournamentsInteractor {
    /** The tournaments of the group; a group type it does not know fails. */
    suspend fun execute(groupId: String, groupType: String): OperationResult<List<Tournament>>
}

class GetGroupTournamentsInteractorImpl(
    private val networkSource: TournamentsNetworkSource,
    private val resultHandler: ResultHandler,
) : GetGroupTournamentsInteractor {
    override suspend fun execute(groupId: String, groupType: String) = resultHandler.handle {
        // valueOf matches the constant name exactly and case-sensitively, so only "COUNTRY"
        // passes; any other string throws IllegalArgumentException inside the handled block.
        when (TournamentsGroupType.valueOf(groupType)) {
            // The when is exhaustive, so a new group type will not compile until it gets a branch.
            TournamentsGroupType.COUNTRY -> networkSource.getCountryTournaments(groupId)
        }
    }
}
