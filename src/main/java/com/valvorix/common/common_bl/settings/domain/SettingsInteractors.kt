/*
 * Interactor contracts for settings: each execute is a suspend call returning an OperationResult.
 * SettingsInteractor and SettingsProvider declare no members and serve only as types.
 */
package com.valvorix.common.common_bl.settings.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.core.core_settings.domain.models.PushSettings

/**
 * The user's push notification settings.
 */
interface GetPushSettingsInteractor {
    suspend fun execute(): OperationResult<PushSettings>
}

/**
 * Remembers that the onboarding was shown, so it is not shown again.
 */
interface SaveOnboardingIsShownInteractor {
    suspend fun execute(): OperationResult<Unit>
}

interface SettingsInteractor

interface SettingsProvider
