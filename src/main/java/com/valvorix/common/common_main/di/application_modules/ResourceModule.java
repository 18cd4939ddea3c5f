/*
 * Supplies a ChatsBusinessLogic by fetching a ChatsBusinessLogicImpl from its Provider on every
 * get() and handing it to NetworkModule.bindChatInteractor. The module instance is fixed at
 * construction and shared by all calls; nothing is cached, so each call repeats both steps.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.chats.data.ChatsBusinessLogicImpl;
import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceModule implements Factory<ChatsBusinessLogic> {
    private final NetworkModule module;
    private final Provider<ChatsBusinessLogicImpl> chatInteractorImplProvider;

    public ResourceModule(NetworkModule module, Provider<ChatsBusinessLogicImpl> chatInteractorImplProvider) {
        this.module = module;
        this.chatInteractorImplProvider = chatInteractorImplProvider;
    }

    @Override
    public ChatsBusinessLogic get() {
        // The Impl is fetched anew from the Provider on each call.
        return bindChatInteractor(module, chatInteractorImplProvider.get());
    }

    public static ResourceModule create(NetworkModule module, Provider<ChatsBusinessLogicImpl> chatInteractorImplProvider) {
        return new ResourceModule(module, chatInteractorImplProvider);
    }

    public static ChatsBusinessLogic bindChatInteractor(NetworkModule instance, ChatsBusinessLogicImpl chatInteractorImpl) {
        // Throws NullPointerException if bindChatInteractor returns null, so the declared return
        // is never null.
        return Preconditions.checkNotNullFromProvides(instance.bindChatInteractor(chatInteractorImpl));
    }
}
