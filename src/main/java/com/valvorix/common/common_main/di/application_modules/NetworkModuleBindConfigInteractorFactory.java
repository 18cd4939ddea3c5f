/*
 * Supplies SubscriptionsManager to the graph by taking a SubscriptionsManagerImpl from a provider
 * and routing it through NetworkModule.bindConfigInteractor, which returns that same object as the
 * interface. The static bindConfigInteractor lets a caller that already has the implementation
 * skip the factory instance.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleBindConfigInteractorFactory implements Factory<SubscriptionsManager> {
    private final NetworkModule module;
    /**
     * Provider of the SubscriptionsManagerImpl; it is queried on each get() and never during
     * construction.
     */
    private final Provider<SubscriptionsManagerImpl> configInteractorImplProvider;

    public NetworkModuleBindConfigInteractorFactory(NetworkModule module, Provider<SubscriptionsManagerImpl> configInteractorImplProvider) {
        this.module = module;
        this.configInteractorImplProvider = configInteractorImplProvider;
    }

    @Override
    public SubscriptionsManager get() {
        return bindConfigInteractor(module, configInteractorImplProvider.get());
    }

    public static NetworkModuleBindConfigInteractorFactory create(NetworkModule module, Provider<SubscriptionsManagerImpl> configInteractorImplProvider) {
        return new NetworkModuleBindConfigInteractorFactory(module, configInteractorImplProvider);
    }

    public static SubscriptionsManager bindConfigInteractor(NetworkModule instance, SubscriptionsManagerImpl configInteractorImpl) {
        // Throws NullPointerException if the bind returns null.
        return Preconditions.checkNotNullFromProvides(instance.bindConfigInteractor(configInteractorImpl));
    }
}
