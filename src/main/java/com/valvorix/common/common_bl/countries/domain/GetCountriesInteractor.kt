/*
 * Contract for the list of countries, answered as an OperationResult of Team.Country values.
 */
package com.valvorix.common.common_bl.countries.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.team.Team

/**
 * The countries whose tournaments the tournaments page lists.
 */
interface GetCountriesInteractor {
    suspend fun execute(): OperationResult<List<Team.Country>>
}
