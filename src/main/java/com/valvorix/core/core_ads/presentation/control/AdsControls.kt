/*
 * Marker interfaces with no members; AdsComponent implements all of them, so one object is handed
 * out under each type.
 */
package com.valvorix.core.core_ads.presentation.control

interface AdsControl

interface AdsControlProvider

interface BannerControl

/** The interstitial ads' settings of the main screen. */
interface AdsConfig

/** Shows the main screen's banner ads. */
interface AdsHandler
