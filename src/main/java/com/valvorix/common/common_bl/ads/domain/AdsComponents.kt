/*
 * Memberless interfaces. AdsConfig and AdsSettings extend their interactors, so each fits where
 * that interactor is required.
 */
package com.valvorix.common.common_bl.ads.domain

/**
 * Ads parts that the app component shares with the main screen.
 */
interface AdsInteractor

interface AdsConfigInteractor

interface AdsConfig : AdsConfigInteractor

interface AdsSettingsInteractor

interface AdsSettings : AdsSettingsInteractor

interface InterstitialControl
