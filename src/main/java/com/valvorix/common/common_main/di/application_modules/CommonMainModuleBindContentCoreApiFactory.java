/*
 * Builds a ContentCoreApi from ContentCoreDependencies: get() fetches the dependencies, then
 * CommonMainModule.bindContentCoreApi constructs a ContentCoreComponent from them, and
 * checkNotNullFromProvides rejects a null result with NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.features.content.feature_content_core.di.ContentCoreApi;
import com.valvorix.features.content.feature_content_core.di.ContentCoreDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindContentCoreApiFactory implements Factory<ContentCoreApi> {
    private final CommonMainModule module;
    private final Provider<ContentCoreDependencies> contentCoreDependenciesProvider;

    public CommonMainModuleBindContentCoreApiFactory(CommonMainModule module, Provider<ContentCoreDependencies> contentCoreDependenciesProvider) {
        this.module = module;
        this.contentCoreDependenciesProvider = contentCoreDependenciesProvider;
    }

    @Override
    public ContentCoreApi get() {
        // The dependencies are fetched before the component is built, so a failure in that
        // provider surfaces before the module is called; each successful call makes a new
        // component.
        return bindContentCoreApi(module, contentCoreDependenciesProvider.get());
    }

    public static CommonMainModuleBindContentCoreApiFactory create(CommonMainModule module, Provider<ContentCoreDependencies> contentCoreDependenciesProvider) {
        return new CommonMainModuleBindContentCoreApiFactory(module, contentCoreDependenciesProvider);
    }

    public static ContentCoreApi bindContentCoreApi(CommonMainModule instance, ContentCoreDependencies contentCoreDependencies) {
        return Preconditions.checkNotNullFromProvides(instance.bindContentCoreApi(contentCoreDependencies));
    }
}
