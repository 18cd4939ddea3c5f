/*
 * Exposes a ProfileInteractorImpl as ProfileInteractor. get() takes the implementation from its
 * provider and passes it to NetworkModule.bindProfileInteractor, which returns the same object
 * under the interface type.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.user.data.ProfileInteractorImpl;
import com.valvorix.common.common_bl.user.domain.ProfileInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationModule implements Factory<ProfileInteractor> {
    private final NetworkModule module;
    private final Provider<ProfileInteractorImpl> profileInteractorImplProvider;

    public NavigationModule(NetworkModule module, Provider<ProfileInteractorImpl> profileInteractorImplProvider) {
        this.module = module;
        this.profileInteractorImplProvider = profileInteractorImplProvider;
    }

    @Override
    public ProfileInteractor get() {
        return bindProfileInteractor(module, profileInteractorImplProvider.get());
    }

    public static NavigationModule create(NetworkModule module, Provider<ProfileInteractorImpl> profileInteractorImplProvider) {
        return new NavigationModule(module, profileInteractorImplProvider);
    }

    public static ProfileInteractor bindProfileInteractor(NetworkModule instance, ProfileInteractorImpl profileInteractorImpl) {
        // Returns the object that bindProfileInteractor gives back, which is the
        // ProfileInteractorImpl passed in, now typed as ProfileInteractor. A null result would
        // throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.bindProfileInteractor(profileInteractorImpl));
    }
}
