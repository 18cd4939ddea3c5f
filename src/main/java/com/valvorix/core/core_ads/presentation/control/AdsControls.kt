package com.valvorix.core.core_ads.presentation.control

interface AdsControl

interface AdsControlProvider

interface BannerControl
