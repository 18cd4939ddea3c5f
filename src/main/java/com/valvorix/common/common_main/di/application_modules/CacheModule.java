/*
 * Supplies a TransfersInteractor by passing the implementation from its provider through
 * NetworkModule.bindTransfersInteractor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.TransfersInteractorImpl;
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheModule implements Factory<TransfersInteractor> {
    private final NetworkModule module;
    private final Provider<TransfersInteractorImpl> transfersInteractorImplProvider;

    public CacheModule(NetworkModule module, Provider<TransfersInteractorImpl> transfersInteractorImplProvider) {
        this.module = module;
        this.transfersInteractorImplProvider = transfersInteractorImplProvider;
    }

    @Override
    public TransfersInteractor get() {
        // The implementation is requested on each get; whether it is shared depends on the
        // provider's scope.
        return bindTransfersInteractor(module, transfersInteractorImplProvider.get());
    }

    public static CacheModule create(NetworkModule module, Provider<TransfersInteractorImpl> transfersInteractorImplProvider) {
        return new CacheModule(module, transfersInteractorImplProvider);
    }

    /**
     * Static, so it can be used with a module and an implementation in hand; a null result throws
     * NullPointerException.
     */
    public static TransfersInteractor bindTransfersInteractor(NetworkModule instance, TransfersInteractorImpl transfersInteractorImpl) {
        return Preconditions.checkNotNullFromProvides(instance.bindTransfersInteractor(transfersInteractorImpl));
    }
}
