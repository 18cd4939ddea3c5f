package com.valvorix.common.common_main.presentation.screen

import com.valvorix.core.core_ads.domain.AdsProvider

/**
 * The main screen's ads, shared by the Activity and the main fragments.
 */
class Screen(val ads: AdsProvider)
