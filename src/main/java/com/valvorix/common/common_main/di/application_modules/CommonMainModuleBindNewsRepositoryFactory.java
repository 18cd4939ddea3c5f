/*
 * Provides NewsRepository by forwarding a NewsRepositoryImpl from its provider through
 * CommonMainModule.bindNewsRepository, an identity mapping that only changes the static type.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.NewsRepositoryImpl;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindNewsRepositoryFactory implements Factory<NewsRepository> {
    private final CommonMainModule module;
    private final Provider<NewsRepositoryImpl> newsRepositoryImplProvider;

    public CommonMainModuleBindNewsRepositoryFactory(CommonMainModule module, Provider<NewsRepositoryImpl> newsRepositoryImplProvider) {
        this.module = module;
        this.newsRepositoryImplProvider = newsRepositoryImplProvider;
    }

    @Override
    public NewsRepository get() {
        // Every get() fetches from the provider again: a provider that creates objects gives a new
        // repository per call, and one that caches gives the same one.
        return bindNewsRepository(module, newsRepositoryImplProvider.get());
    }

    public static CommonMainModuleBindNewsRepositoryFactory create(CommonMainModule module, Provider<NewsRepositoryImpl> newsRepositoryImplProvider) {
        return new CommonMainModuleBindNewsRepositoryFactory(module, newsRepositoryImplProvider);
    }

    public static NewsRepository bindNewsRepository(CommonMainModule instance, NewsRepositoryImpl newsRepositoryImpl) {
        // checkNotNullFromProvides throws NullPointerException on a null result, so get() never
        // returns null.
        return Preconditions.checkNotNullFromProvides(instance.bindNewsRepository(newsRepositoryImpl));
    }
}
