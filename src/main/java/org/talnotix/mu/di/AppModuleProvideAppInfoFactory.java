/*
 * Gives the graph the module's BuildInfo. get delegates to the static provideAppInfo, which the
 * graph can also call directly, and the null check turns a null result into an immediate
 * exception.
 */
package org.talnotix.mu.di;

import com.valvorix.common.common_utils.common_app.build_info.BuildInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideAppInfoFactory implements Factory<BuildInfo> {
    private final AppModule module;

    public AppModuleProvideAppInfoFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BuildInfo get() {
        return provideAppInfo(module);
    }

    public static AppModuleProvideAppInfoFactory create(AppModule module) {
        return new AppModuleProvideAppInfoFactory(module);
    }

    public static BuildInfo provideAppInfo(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppInfo());
    }
}
