/*
 * Gives the graph the module's string resource id for the server's address, either through get on
 * an instance or through the static method. The null check would throw at once, but an Int return
 * from the module is never null.
 */
package org.talnotix.mu.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideApiUrlFactory implements Factory<Integer> {
    private final AppModule module;

    public AppModuleProvideApiUrlFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideApiUrl(module);
    }

    public static AppModuleProvideApiUrlFactory create(AppModule module) {
        return new AppModuleProvideApiUrlFactory(module);
    }

    public static Integer provideApiUrl(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiUrl());
    }
}
