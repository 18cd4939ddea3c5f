/*
 * Exposes a RemoteConfigSource backed by RemoteConfigSourceImpl: get() obtains the implementation
 * from its provider and passes it through CommonMainModule.bindConfigRepository, which hands back
 * the same object. The static bindConfigRepository helper lets code that already holds an
 * implementation get the interface view with the same null check.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSourceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindConfigRepositoryFactory implements Factory<RemoteConfigSource> {
    private final CommonMainModule module;
    private final Provider<RemoteConfigSourceImpl> configRepositoryImplProvider;

    public CommonMainModuleBindConfigRepositoryFactory(CommonMainModule module, Provider<RemoteConfigSourceImpl> configRepositoryImplProvider) {
        this.module = module;
        this.configRepositoryImplProvider = configRepositoryImplProvider;
    }

    @Override
    public RemoteConfigSource get() {
        // No caching here: the provider decides whether repeated calls share one implementation.
        return bindConfigRepository(module, configRepositoryImplProvider.get());
    }

    public static CommonMainModuleBindConfigRepositoryFactory create(CommonMainModule module, Provider<RemoteConfigSourceImpl> configRepositoryImplProvider) {
        return new CommonMainModuleBindConfigRepositoryFactory(module, configRepositoryImplProvider);
    }

    public static RemoteConfigSource bindConfigRepository(CommonMainModule instance, RemoteConfigSourceImpl configRepositoryImpl) {
        return Preconditions.checkNotNullFromProvides(instance.bindConfigRepository(configRepositoryImpl));
    }
}
