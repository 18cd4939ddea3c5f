/*
 * Supplies a ModerationInteractor: each get() pulls a ModerationInteractorImpl from its Provider
 * and passes it through NetworkModule.bindModerationInteractor, returning the module's result
 * without caching it. The static create and bindModerationInteractor methods let a caller build
 * the factory or call the module directly with an instance it already holds.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.ModerationInteractorImpl;
import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryModule implements Factory<ModerationInteractor> {
    private final NetworkModule module;
    private final Provider<ModerationInteractorImpl> moderationInteractorImplProvider;

    public RepositoryModule(NetworkModule module, Provider<ModerationInteractorImpl> moderationInteractorImplProvider) {
        this.module = module;
        this.moderationInteractorImplProvider = moderationInteractorImplProvider;
    }

    @Override
    public ModerationInteractor get() {
        return bindModerationInteractor(module, moderationInteractorImplProvider.get());
    }

    public static RepositoryModule create(NetworkModule module, Provider<ModerationInteractorImpl> moderationInteractorImplProvider) {
        return new RepositoryModule(module, moderationInteractorImplProvider);
    }

    public static ModerationInteractor bindModerationInteractor(NetworkModule instance, ModerationInteractorImpl moderationInteractorImpl) {
        // A null result from the module becomes a NullPointerException here rather than reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(instance.bindModerationInteractor(moderationInteractorImpl));
    }
}
