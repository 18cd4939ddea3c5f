/*
 * Lists everything the onboarding graph takes from outside: fourteen getters. OnboardingComponent
 * wraps twelve of them in providers and reads the Google and Facebook auth getters directly during
 * injection. The interface also extends ModuleComponent.
 */
package com.valvorix.features.onboarding.di;

import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProductsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.PurchaseSubscriptionInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.date.DateFormat2;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_auth.data.facebook.FacebookAuth;
import com.valvorix.core.core_auth.presentation.google.GoogleAuth;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.module_injector.ModuleComponent;

/**
 * An implementation must return non-null from every getter. The component reads all fourteen and
 * throws NullPointerException when a null value is requested.
 */
public interface OnboardingDependencies extends ModuleComponent {

    AppNavigator getNavigator();

    EventMediator getEventMediator();

    ResourceManager getResourceManager();

    AppTypeHolder getAppTypeHolder();

    GetCurrentUserIdInteractor getUserRepository();

    GetSubscriptionProductsInteractor getSubscriptionsRepository();

    PurchaseSubscriptionInteractor getSubscriptionsFetcher();

    HasActiveSubscriptionInteractor getSubscriptionsUpdater();

    GetPushSettingsInteractor getSettingsRepository();

    SaveOnboardingIsShownInteractor getSettingsObserver();

    /**
     * Within the component, this formatter goes only to the subscription products mapper.
     */
    DateFormat2 getDateProvider();

    /**
     * This getter and getFacebookAuth are called on each inject, with no provider wrapping, so
     * each injection receives whatever they return at that moment.
     */
    GoogleAuth getGoogleAuth();

    FacebookAuth getFacebookAuth();

    AuthInteractor getAuthInteractor();
}
