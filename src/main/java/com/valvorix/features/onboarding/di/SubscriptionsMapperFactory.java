/*
 * Creates the SubscriptionProductsUIMapper by handing a resource manager, an app type holder and a
 * date formatter to OnboardingModule. create() and the constructor only store the providers.
 * Nothing is fetched until get(), which resolves all three providers and calls
 * provideSubscriptionsMapper. The class caches nothing, so each get() reaches the module again.
 * provideSubscriptionsMapper is the static entry for callers that already hold the three
 * instances.
 */
package com.valvorix.features.onboarding.di;

import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionProductsUIMapper;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.date.DateFormat2;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsMapperFactory implements Factory<SubscriptionProductsUIMapper> {

    private final OnboardingModule module;

    private final javax.inject.Provider<ResourceManager> resourceManagerProvider;

    private final javax.inject.Provider<AppTypeHolder> appTypeHolderProvider;

    private final javax.inject.Provider<DateFormat2> dateProvider;

    public SubscriptionsMapperFactory(OnboardingModule module,
        javax.inject.Provider<ResourceManager> resourceManagerProvider,
        javax.inject.Provider<AppTypeHolder> appTypeHolderProvider,
        javax.inject.Provider<DateFormat2> dateProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
        this.appTypeHolderProvider = appTypeHolderProvider;
        this.dateProvider = dateProvider;
    }

    public static SubscriptionsMapperFactory create(OnboardingModule module,
        javax.inject.Provider<ResourceManager> resourceManagerProvider,
        javax.inject.Provider<AppTypeHolder> appTypeHolderProvider,
        javax.inject.Provider<DateFormat2> dateProvider) {
        return new SubscriptionsMapperFactory(module, resourceManagerProvider, appTypeHolderProvider, dateProvider);
    }

    public static SubscriptionProductsUIMapper provideSubscriptionsMapper(
        OnboardingModule module, ResourceManager resourceManager,
        AppTypeHolder appTypeHolder, DateFormat2 dateFormat2) {
        // A null result from the module is rejected with a NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(
            module.provideSubscriptionProductsUIMapper(resourceManager, appTypeHolder, dateFormat2));
    }

    @Override
    public SubscriptionProductsUIMapper get() {
        // The providers are resolved in argument order: resource manager, app type holder, date
        // formatter. If any dependency-backed provider gets null from its getter, it throws, and
        // the module is never called.
        return provideSubscriptionsMapper(module, resourceManagerProvider.get(), appTypeHolderProvider.get(), dateProvider.get());
    }
}
