/*
 * Supplies a ContentSubscriptionManager by handing the implementation from its provider to
 * NetworkModule.bindFavoritesInteractor and returning the result. get fetches a value from the
 * provider on each call; whether that is a new instance depends on how the provider is scoped.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_content_subscriptions.data.ContentSubscriptionManagerImpl;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule implements Factory<ContentSubscriptionManager> {
    private final NetworkModule module;
    private final Provider<ContentSubscriptionManagerImpl> favoritesInteractorImplProvider;

    public ApiModule(NetworkModule module, Provider<ContentSubscriptionManagerImpl> favoritesInteractorImplProvider) {
        this.module = module;
        this.favoritesInteractorImplProvider = favoritesInteractorImplProvider;
    }

    @Override
    public ContentSubscriptionManager get() {
        return bindFavoritesInteractor(module, favoritesInteractorImplProvider.get());
    }

    public static ApiModule create(NetworkModule module, Provider<ContentSubscriptionManagerImpl> favoritesInteractorImplProvider) {
        return new ApiModule(module, favoritesInteractorImplProvider);
    }

    /**
     * Static, so a caller holding a module and an implementation can get the bound manager without
     * building a factory.
     */
    public static ContentSubscriptionManager bindFavoritesInteractor(NetworkModule instance, ContentSubscriptionManagerImpl favoritesInteractorImpl) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.bindFavoritesInteractor(favoritesInteractorImpl));
    }
}
