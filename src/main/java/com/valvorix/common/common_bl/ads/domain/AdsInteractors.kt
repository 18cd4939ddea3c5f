/*
 * Contracts for loading adverts; each call suspends and answers with an OperationResult.
 * HeaderBannerAdInteractor is called directly through its invoke operator, and the others through
 * execute.
 */
package com.valvorix.common.common_bl.ads.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.BettingAd
import com.valvorix.common.common_models.domain.ads.TeaserAd

interface GetBannerAdInteractor {
    suspend fun execute(): OperationResult<AdsBannerModel>
}

/**
 * The banner above a tag's header.
 */
interface HeaderBannerAdInteractor {
    suspend operator fun invoke(): OperationResult<AdsBannerModel>
}

/**
 * Bookmaker adverts for a list of itemsAmount match odds, at most one per item.
 */
interface GetBettingOddsAdInteractor {
    /**
     * With itemsAmount 5, the list holds at most five adverts, possibly fewer.
     */
    suspend fun execute(itemsAmount: Int): OperationResult<List<BettingAd>>
}

/**
 * The advert for match teaser cards. updateTeaserAd drops the loaded one, so the next execute
 * loads a new one.
 */
interface GetTeaserAdInteractor {
    suspend fun execute(): OperationResult<TeaserAd>
    suspend fun updateTeaserAd()
}
