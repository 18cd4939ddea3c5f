/*
 * Supplies UserDataLocalSource by fetching a UserDataLocalSourceImpl from its provider and passing
 * it through CommonMainModule.bindUserRepository, which returns the argument unchanged under the
 * interface type.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSourceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindUserRepositoryFactory implements Factory<UserDataLocalSource> {
    private final CommonMainModule module;
    private final Provider<UserDataLocalSourceImpl> userRepositoryImplProvider;

    public CommonMainModuleBindUserRepositoryFactory(CommonMainModule module, Provider<UserDataLocalSourceImpl> userRepositoryImplProvider) {
        this.module = module;
        this.userRepositoryImplProvider = userRepositoryImplProvider;
    }

    @Override
    public UserDataLocalSource get() {
        // The implementation is requested per call and not stored, so the provider decides whether
        // callers share one instance.
        return bindUserRepository(module, userRepositoryImplProvider.get());
    }

    public static CommonMainModuleBindUserRepositoryFactory create(CommonMainModule module, Provider<UserDataLocalSourceImpl> userRepositoryImplProvider) {
        return new CommonMainModuleBindUserRepositoryFactory(module, userRepositoryImplProvider);
    }

    public static UserDataLocalSource bindUserRepository(CommonMainModule instance, UserDataLocalSourceImpl userRepositoryImpl) {
        // Turns a null module result into an immediate NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.bindUserRepository(userRepositoryImpl));
    }
}
