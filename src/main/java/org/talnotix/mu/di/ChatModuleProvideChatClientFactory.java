/*
 * Supplies a ChatClient from ChatModule. get() resolves the Context provider and passes it, with
 * the module, to the static provideChatClient. That method calls the module and throws a
 * NullPointerException on a null result. ChatModule constructs a client on every call and this
 * factory stores none, so each get() returns a separate ChatClient.
 */
package org.talnotix.mu.di;

import android.content.Context;
import com.valvorix.core.core_chat.ChatClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatModuleProvideChatClientFactory implements Factory<ChatClient> {
    private final ChatModule module;
    private final Provider<Context> contextProvider;

    public ChatModuleProvideChatClientFactory(ChatModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ChatClient get() {
        return provideChatClient(module, contextProvider.get());
    }

    public static ChatModuleProvideChatClientFactory create(ChatModule module, Provider<Context> contextProvider) {
        return new ChatModuleProvideChatClientFactory(module, contextProvider);
    }

    public static ChatClient provideChatClient(ChatModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideChatClient(context));
    }
}
