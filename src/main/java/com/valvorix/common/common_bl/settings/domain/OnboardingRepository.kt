/*
 * Three suspend calls on onboarding state; OnboardingRepositoryImpl backs them with shared
 * preferences, where enableAllPush turns on every flag getPushSettings reports.
 */
package com.valvorix.common.common_bl.settings.domain

import com.valvorix.core.core_settings.domain.models.PushSettings

/**
 * What the onboarding reads and keeps: the push settings it shows and turns on, and whether it was shown.
 */
interface OnboardingRepository {
    suspend fun getPushSettings(): PushSettings

    suspend fun setOnboardingShown()

    suspend fun enableAllPush()
}
