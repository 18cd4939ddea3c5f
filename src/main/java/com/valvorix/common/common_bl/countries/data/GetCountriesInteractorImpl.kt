/*
 * Fetches the countries through TournamentsRepository.getCountries, wrapped in
 * ResultHandler.handle to give the OperationResult the interface declares.
 */
package com.valvorix.common.common_bl.countries.data

import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository
import com.valvorix.common.common_utils.result_handler.ResultHandler

class GetCountriesInteractorImpl(
    private val tournamentsRepository: TournamentsRepository,
    private val resultHandler: ResultHandler,
) : GetCountriesInteractor {
    override suspend fun execute() = resultHandler.handle { tournamentsRepository.getCountries() }
}
