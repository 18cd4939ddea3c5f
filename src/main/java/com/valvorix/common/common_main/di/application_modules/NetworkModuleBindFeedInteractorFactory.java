/*
 * Resolves FeedInteractor requests. get() fetches a FeedInteractorImpl and lets
 * NetworkModule.bindFeedInteractor return it under the FeedInteractor type. The constructor only
 * stores the module and the provider, and create does the same through a static entry point, so no
 * dependency is touched until get() runs.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.FeedInteractorImpl;
import com.valvorix.common.common_bl.content.domain.FeedInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleBindFeedInteractorFactory implements Factory<FeedInteractor> {
    private final NetworkModule module;
    private final Provider<FeedInteractorImpl> feedInteractorImplProvider;

    public NetworkModuleBindFeedInteractorFactory(NetworkModule module, Provider<FeedInteractorImpl> feedInteractorImplProvider) {
        this.module = module;
        this.feedInteractorImplProvider = feedInteractorImplProvider;
    }

    @Override
    public FeedInteractor get() {
        return bindFeedInteractor(module, feedInteractorImplProvider.get());
    }

    public static NetworkModuleBindFeedInteractorFactory create(NetworkModule module, Provider<FeedInteractorImpl> feedInteractorImplProvider) {
        return new NetworkModuleBindFeedInteractorFactory(module, feedInteractorImplProvider);
    }

    public static FeedInteractor bindFeedInteractor(NetworkModule instance, FeedInteractorImpl feedInteractorImpl) {
        // The module result passes a null check that throws NullPointerException, so no null
        // FeedInteractor leaves this factory.
        return Preconditions.checkNotNullFromProvides(instance.bindFeedInteractor(feedInteractorImpl));
    }
}
