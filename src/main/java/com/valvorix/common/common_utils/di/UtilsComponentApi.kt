/*
 * Hands out the shared EventMediator and ScreensCounter; ApiClientImpl returns the same instance
 * of each on every call.
 */
package com.valvorix.common.common_utils.di

import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter

/**
 * The shared utilities that the app component hands to features.
 */
interface UtilsComponentApi {
    fun getEventMediator(): EventMediator
    fun getScreensCounter(): ScreensCounter
}
