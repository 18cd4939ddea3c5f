/*
 * Provides TagsRepository by obtaining a TagsRepositoryImpl from its provider and passing it
 * through CommonMainModule.bindTagsRepository, which returns it unchanged as the interface.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.TagsRepositoryImpl;
import com.valvorix.common.common_bl.content.domain.TagsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindTagsRepositoryFactory implements Factory<TagsRepository> {
    private final CommonMainModule module;
    private final Provider<TagsRepositoryImpl> tagsRepositoryImplProvider;

    public CommonMainModuleBindTagsRepositoryFactory(CommonMainModule module, Provider<TagsRepositoryImpl> tagsRepositoryImplProvider) {
        this.module = module;
        this.tagsRepositoryImplProvider = tagsRepositoryImplProvider;
    }

    @Override
    public TagsRepository get() {
        // Runs the provider and then the module function on every call, so an exception from the
        // provider propagates before the module is called.
        return bindTagsRepository(module, tagsRepositoryImplProvider.get());
    }

    public static CommonMainModuleBindTagsRepositoryFactory create(CommonMainModule module, Provider<TagsRepositoryImpl> tagsRepositoryImplProvider) {
        return new CommonMainModuleBindTagsRepositoryFactory(module, tagsRepositoryImplProvider);
    }

    public static TagsRepository bindTagsRepository(CommonMainModule instance, TagsRepositoryImpl tagsRepositoryImpl) {
        // Throws NullPointerException rather than returning null.
        return Preconditions.checkNotNullFromProvides(instance.bindTagsRepository(tagsRepositoryImpl));
    }
}
