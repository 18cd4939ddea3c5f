/*
 * Supplies the onboarding state reducer and the two UI mappers it needs, built from shared app
 * services. Both mappers take the resource manager and the app type holder, and the subscription
 * mapper also takes a date formatter. The reducer takes both mappers, so they have to be resolved
 * before it. The module holds no state, and each call returns a new instance.
 */
package com.valvorix.features.onboarding.di

import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionProductsUIMapper
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingStateReducer

class OnboardingModule {

    /**
     * Passes both mappers to the reducer by named argument, so argument order does not matter
     * here.
     */
    fun provideOnboardingScreenState(
        onboardingCommonUIMapper: OnboardingCommonUIMapper,
        subscriptionProductsUIMapper: SubscriptionProductsUIMapper
    ): OnboardingStateReducer = OnboardingStateReducer(
            subscriptionProductsUIMapper = subscriptionProductsUIMapper,
            onboardingCommonUIMapper = onboardingCommonUIMapper
        )

    fun provideSubscriptionProductsUIMapper(
        resourceManager: ResourceManager,
        appTypeHolder: AppTypeHolder,
        dateFormat: DateFormat2
    ) = SubscriptionProductsUIMapper(
        resourceManager = resourceManager,
        appTypeHolder = appTypeHolder,
        dateFormat = dateFormat
    )

    fun provideOnboardingCommonUIMapper(
        appTypeHolder: AppTypeHolder,
        resourceManager: ResourceManager
    ) = OnboardingCommonUIMapper(
        appTypeHolder = appTypeHolder,
        resourceManager = resourceManager
    )

}
