/*
 * Supplies the GetMatchTabsInteractor by passing a ChatsBusinessLogic to the module's
 * provideMatchTabsInteractor. In DaggerMatchMainComponent its input provider is ChatsProvider and
 * the result is held as chatsUseCaseProvider for the view-model factory.
 */
package com.valvorix.features.match.feature_match_main.di;

import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic;
import com.valvorix.features.match.feature_match_main.domain.GetMatchTabsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchMainChatsUseCaseFactory implements Factory {
    private final MatchMainModule module;
    private final javax.inject.Provider chatsBusinessLogicProvider;

    public MatchMainChatsUseCaseFactory(MatchMainModule matchMainModule, javax.inject.Provider chatsBusinessLogicProvider) {
        this.module = matchMainModule;
        this.chatsBusinessLogicProvider = chatsBusinessLogicProvider;
    }

    public static MatchMainChatsUseCaseFactory create(MatchMainModule matchMainModule, javax.inject.Provider chatsBusinessLogicProvider) {
        return new MatchMainChatsUseCaseFactory(matchMainModule, chatsBusinessLogicProvider);
    }

    public static GetMatchTabsInteractor provideChatsUseCase(MatchMainModule module, ChatsBusinessLogic businessLogic) {
        // Throws NullPointerException when the module returns null for the interactor.
        return (GetMatchTabsInteractor) Preconditions.checkNotNullFromProvides(module.provideMatchTabsInteractor(businessLogic));
    }

    @Override // javax.inject.Provider
    public GetMatchTabsInteractor get() {
        // Each call asks the chats provider again, which in turn calls the dependencies getter,
        // and then builds through the module; nothing is cached.
        return provideChatsUseCase(this.module, (ChatsBusinessLogic) this.chatsBusinessLogicProvider.get());
    }
}
