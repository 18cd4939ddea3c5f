package com.valvorix.core.core_ads.domain

/**
 * The ads that the main screens show.
 */
interface AdsProvider
