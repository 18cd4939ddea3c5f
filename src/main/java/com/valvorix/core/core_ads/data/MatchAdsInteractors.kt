/*
 * Serves the match banners, the tag page header banner and the betting odds adverts without any
 * network call. Both banner interactors return a success holding a model with the ad unit id they
 * were built with, the same on every call. The odds interactor returns a success with an empty
 * list for any count, so callers see no adverts rather than an error.
 */
package com.valvorix.core.core_ads.data

import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor
import com.valvorix.common.common_bl.ads.domain.HeaderBannerAdInteractor
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.BettingAd
import com.valvorix.common.common_utils.result_api.success

/**
 * The banner placement of match screens: the ad unit configured for the app.
 */
class GetBannerAdInteractorImpl(private val adUnitId: String) : GetBannerAdInteractor {
    override suspend fun execute(): OperationResult<AdsBannerModel> = success(AdsBannerModel(adUnitId = adUnitId))
}

/**
 * The banner above a tag page's tabs, of the ad unit configured for the app.
 */
class HeaderBannerAdInteractorImpl(private val adUnitId: String) : HeaderBannerAdInteractor {
    override suspend fun invoke(): OperationResult<AdsBannerModel> = success(AdsBannerModel(adUnitId = adUnitId))
}

/**
 * No bookmaker is set up to advertise beside match odds, so no odds get an advert.
 */
class GetBettingOddsAdInteractorImpl : GetBettingOddsAdInteractor {
    override suspend fun execute(itemsAmount: Int): OperationResult<List<BettingAd>> = success(emptyList())
}
