/*
 * Supplies a VotingInteractor by resolving a VotingInteractorImpl and passing it to
 * NetworkModule.bindVotingInteractor. The interactor type consumers receive is decided by that
 * module method. Each get() resolves the implementation provider again, and a null return from the
 * module is rejected with a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.VotingInteractorImpl;
import com.valvorix.common.common_bl.content.domain.VotingInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelModule implements Factory<VotingInteractor> {
    private final NetworkModule module;
    private final Provider<VotingInteractorImpl> votingInteractorImplProvider;

    public ViewModelModule(NetworkModule module, Provider<VotingInteractorImpl> votingInteractorImplProvider) {
        this.module = module;
        this.votingInteractorImplProvider = votingInteractorImplProvider;
    }

    @Override
    public VotingInteractor get() {
        // Resolves the implementation on every call and keeps nothing, so instance reuse is
        // controlled by the provider's scope.
        return bindVotingInteractor(module, votingInteractorImplProvider.get());
    }

    public static ViewModelModule create(NetworkModule module, Provider<VotingInteractorImpl> votingInteractorImplProvider) {
        return new ViewModelModule(module, votingInteractorImplProvider);
    }

    /**
     * Accepts an already-built implementation. checkNotNullFromProvides guarantees the returned
     * VotingInteractor is non-null.
     */
    public static VotingInteractor bindVotingInteractor(NetworkModule instance, VotingInteractorImpl votingInteractorImpl) {
        return Preconditions.checkNotNullFromProvides(instance.bindVotingInteractor(votingInteractorImpl));
    }
}
