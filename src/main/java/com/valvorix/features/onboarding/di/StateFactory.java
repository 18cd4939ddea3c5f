/*
 * Produces an OnboardingStateReducer by asking OnboardingModule to combine the common UI mapper
 * with the subscription products mapper. get() pulls a mapper from each provider and calls the
 * module every time, with no caching in this class. provideState is the static path that does the
 * same work from plain instances.
 */
package com.valvorix.features.onboarding.di;

import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionProductsUIMapper;
import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper;
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateFactory implements Factory<OnboardingStateReducer> {

    private final OnboardingModule module;

    private final javax.inject.Provider<OnboardingCommonUIMapper> mapperProvider;

    private final javax.inject.Provider<SubscriptionProductsUIMapper> subscriptionsMapperProvider;

    public StateFactory(OnboardingModule module,
        javax.inject.Provider<OnboardingCommonUIMapper> mapperProvider,
        javax.inject.Provider<SubscriptionProductsUIMapper> subscriptionsMapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
        this.subscriptionsMapperProvider = subscriptionsMapperProvider;
    }

    public static StateFactory create(OnboardingModule module,
        javax.inject.Provider<OnboardingCommonUIMapper> mapperProvider,
        javax.inject.Provider<SubscriptionProductsUIMapper> subscriptionsMapperProvider) {
        return new StateFactory(module, mapperProvider, subscriptionsMapperProvider);
    }

    public static OnboardingStateReducer provideState(OnboardingModule module,
        OnboardingCommonUIMapper mapper, SubscriptionProductsUIMapper subscriptionsMapper) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException
        // instead of passing a null reducer on.
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingScreenState(mapper, subscriptionsMapper));
    }

    @Override
    public OnboardingStateReducer get() {
        // The common mapper is resolved before the subscriptions mapper, so its upstream providers
        // run first.
        return provideState(module, mapperProvider.get(), subscriptionsMapperProvider.get());
    }
}
