/*
 * Sets the three injected fields of OnboardingFragment by assigning each one directly. The view
 * model factory comes as a Dagger Lazy and is built on first get. The Google and Facebook auth
 * objects are handed over as ready instances. All three must be set before the fragment's view is
 * created.
 */
package com.valvorix.features.onboarding.presentation.screen;

import com.valvorix.core.core_auth.data.facebook.FacebookAuth;
import com.valvorix.core.core_auth.presentation.google.GoogleAuth;
import com.valvorix.features.onboarding.presentation.screen.view_model.OnboardingViewModelFactory;
import dagger.Lazy;

public final class OnboardingFragmentInjector {
    private OnboardingFragmentInjector() {
    }

    public static void injectViewModelFactory(OnboardingFragment instance,
        Lazy<OnboardingViewModelFactory> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The auth objects are plain instances, unlike the view model factory, so they exist as soon
     * as injection runs.
     */
    public static void injectGoogleAuth(OnboardingFragment instance, GoogleAuth googleAuth) {
        instance.googleAuth = googleAuth;
    }

    public static void injectFacebookAuth(OnboardingFragment instance, FacebookAuth facebookAuth) {
        instance.facebookAuth = facebookAuth;
    }
}
