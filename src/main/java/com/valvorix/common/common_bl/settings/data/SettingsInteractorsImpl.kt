/*
 * Adapts OnboardingRepository to the settings interactor interfaces. Each execute runs exactly one
 * repository call inside resultHandler.handle, whose result is the OperationResult the interfaces
 * declare, so the repository itself never builds results.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.OnboardingRepository
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor
import com.valvorix.common.common_utils.result_handler.ResultHandler

class GetPushSettingsInteractorImpl(
    private val onboardingRepository: OnboardingRepository,
    private val resultHandler: ResultHandler,
) : GetPushSettingsInteractor {
    override suspend fun execute() = resultHandler.handle { onboardingRepository.getPushSettings() }
}

class SaveOnboardingIsShownInteractorImpl(
    private val onboardingRepository: OnboardingRepository,
    private val resultHandler: ResultHandler,
) : SaveOnboardingIsShownInteractor {
    /**
     * Even this Unit call comes wrapped, matching OperationResult<Unit> in
     * SaveOnboardingIsShownInteractor.
     */
    override suspend fun execute() = resultHandler.handle { onboardingRepository.setOnboardingShown() }
}
