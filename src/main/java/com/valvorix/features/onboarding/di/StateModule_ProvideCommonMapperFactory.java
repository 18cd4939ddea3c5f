/*
 * Supplies OnboardingCommonUIMapper to the onboarding graph through the module's
 * provideOnboardingCommonUIMapper. Each get reads the current AppTypeHolder and ResourceManager
 * from their providers and passes them, along with the module, to the static provideCommonMapper.
 * That method is the only place the module is called, so get and any direct caller follow the same
 * path.
 */
package com.valvorix.features.onboarding.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateModule_ProvideCommonMapperFactory implements Factory<OnboardingCommonUIMapper> {
    private final OnboardingModule module;

    private final Provider<AppTypeHolder> appTypeHolderProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    public StateModule_ProvideCommonMapperFactory(OnboardingModule module,
        Provider<AppTypeHolder> appTypeHolderProvider,
        Provider<ResourceManager> resourceManagerProvider) {
        this.module = module;
        this.appTypeHolderProvider = appTypeHolderProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    /**
     * Nothing is cached here: every call reads both providers and asks the module for a new
     * result.
     */
    @Override
    public OnboardingCommonUIMapper get() {
        return provideCommonMapper(module, appTypeHolderProvider.get(), resourceManagerProvider.get());
    }

    public static StateModule_ProvideCommonMapperFactory create(OnboardingModule module,
        Provider<AppTypeHolder> appTypeHolderProvider,
        Provider<ResourceManager> resourceManagerProvider) {
        return new StateModule_ProvideCommonMapperFactory(module, appTypeHolderProvider, resourceManagerProvider);
    }

    /**
     * Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
     * null, so a null mapper never reaches the graph.
     */
    public static OnboardingCommonUIMapper provideCommonMapper(OnboardingModule instance,
        AppTypeHolder appTypeHolder, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideOnboardingCommonUIMapper(appTypeHolder, resourceManager));
    }
}
