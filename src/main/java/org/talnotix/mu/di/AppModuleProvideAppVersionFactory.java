/*
 * Gives the graph the module's string resource id for the app's version, either through get or
 * through the static provideAppVersion. The Int returned by the module is boxed to Integer and is
 * never null, so the check passes it through.
 */
package org.talnotix.mu.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideAppVersionFactory implements Factory<Integer> {
    private final AppModule module;

    public AppModuleProvideAppVersionFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideAppVersion(module);
    }

    public static AppModuleProvideAppVersionFactory create(AppModule module) {
        return new AppModuleProvideAppVersionFactory(module);
    }

    public static Integer provideAppVersion(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppVersion());
    }
}
