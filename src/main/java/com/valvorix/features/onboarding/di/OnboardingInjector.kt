/*
 * Declares the single injection the onboarding graph has to support: filling an
 * OnboardingFragment's fields.
 */
package com.valvorix.features.onboarding.di

import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment

/**
 * What the onboarding graph built by [OnboardingComponent.builder] offers: the fragment's injection.
 */
abstract class OnboardingInjector {
    abstract fun inject(fragment: OnboardingFragment)
}
