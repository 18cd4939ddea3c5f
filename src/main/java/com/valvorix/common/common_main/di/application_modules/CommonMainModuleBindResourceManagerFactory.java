/*
 * Supplies the ResourceManager interface by taking a ResourceManagerImpl from its provider and
 * returning it through CommonMainModule.bindResourceManager, which performs no conversion.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindResourceManagerFactory implements Factory<ResourceManager> {
    private final CommonMainModule module;
    private final Provider<ResourceManagerImpl> resourceManagerImplProvider;

    public CommonMainModuleBindResourceManagerFactory(CommonMainModule module, Provider<ResourceManagerImpl> resourceManagerImplProvider) {
        this.module = module;
        this.resourceManagerImplProvider = resourceManagerImplProvider;
    }

    @Override
    public ResourceManager get() {
        // The provider is consulted on each call; this class adds no caching or synchronization,
        // so sharing and thread behavior come from that provider.
        return bindResourceManager(module, resourceManagerImplProvider.get());
    }

    public static CommonMainModuleBindResourceManagerFactory create(CommonMainModule module, Provider<ResourceManagerImpl> resourceManagerImplProvider) {
        return new CommonMainModuleBindResourceManagerFactory(module, resourceManagerImplProvider);
    }

    public static ResourceManager bindResourceManager(CommonMainModule instance, ResourceManagerImpl resourceManagerImpl) {
        // A null from the module raises NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.bindResourceManager(resourceManagerImpl));
    }
}
