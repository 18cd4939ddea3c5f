/*
 * Provides PostsRepository to consumers that depend on the interface, using a PostsRepositoryImpl
 * obtained from a provider and passed unchanged through CommonMainModule.bindPostsRepository.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.PostsRepositoryImpl;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindPostsRepositoryFactory implements Factory<PostsRepository> {
    private final CommonMainModule module;
    private final Provider<PostsRepositoryImpl> postsRepositoryImplProvider;

    public CommonMainModuleBindPostsRepositoryFactory(CommonMainModule module, Provider<PostsRepositoryImpl> postsRepositoryImplProvider) {
        this.module = module;
        // Only the provider is stored; no implementation is fetched until get() runs.
        this.postsRepositoryImplProvider = postsRepositoryImplProvider;
    }

    @Override
    public PostsRepository get() {
        return bindPostsRepository(module, postsRepositoryImplProvider.get());
    }

    public static CommonMainModuleBindPostsRepositoryFactory create(CommonMainModule module, Provider<PostsRepositoryImpl> postsRepositoryImplProvider) {
        // Equivalent to the constructor, offered as a static factory with the same arguments.
        return new CommonMainModuleBindPostsRepositoryFactory(module, postsRepositoryImplProvider);
    }

    public static PostsRepository bindPostsRepository(CommonMainModule instance, PostsRepositoryImpl postsRepositoryImpl) {
        // Can be called directly with an existing module and implementation, and applies the same
        // null check as get().
        return Preconditions.checkNotNullFromProvides(instance.bindPostsRepository(postsRepositoryImpl));
    }
}
