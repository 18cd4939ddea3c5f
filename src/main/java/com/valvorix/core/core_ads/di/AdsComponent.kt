/*
 * One object serves every ads interface that the app asks for; the presentation control interfaces
 * among them have no members. The teaser ad request always fails with NoSuchElementException, so
 * callers take their failure path, and updateTeaserAd does nothing. Two interfaces share the name
 * AdsConfig: the imported one from common_bl and the presentation one, which is written fully
 * qualified to tell them apart.
 */
package com.valvorix.core.core_ads.di

import com.valvorix.common.common_bl.ads.domain.AdsConfig
import com.valvorix.common.common_bl.ads.domain.AdsInteractor
import com.valvorix.common.common_bl.ads.domain.AdsSettings
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.ads.domain.InterstitialControl
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_utils.result_api.asFailure
import com.valvorix.core.core_ads.presentation.control.AdsControl
import com.valvorix.core.core_ads.presentation.control.AdsControlProvider
import com.valvorix.core.core_ads.presentation.control.AdsHandler
import com.valvorix.core.core_ads.domain.AdsProvider
import com.valvorix.core.core_ads.presentation.control.BannerControl

/**
 * The app's ads. No ad network is set up, so no teaser ad ever loads.
 */
class AdsComponent :
    AdsControl, AdsControlProvider, BannerControl, InterstitialControl, AdsConfig, AdsSettings, GetTeaserAdInteractor,
    AdsInteractor, AdsProvider, AdsHandler, com.valvorix.core.core_ads.presentation.control.AdsConfig {

    override suspend fun execute(): OperationResult<TeaserAd> = asFailure(NoSuchElementException("No teaser ad"))

    override suspend fun updateTeaserAd() = Unit
}
