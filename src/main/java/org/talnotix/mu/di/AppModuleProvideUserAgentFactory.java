/*
 * Supplies the user-agent String that AppModule computes from a Context. get() reads the Context
 * provider on every call and passes it to the static provideUserAgent. That method calls the
 * module and turns a null result into a NullPointerException, so an injected string is never null.
 */
package org.talnotix.mu.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModuleProvideUserAgentFactory implements Factory<String> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModuleProvideUserAgentFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return provideUserAgent(module, contextProvider.get());
    }

    public static AppModuleProvideUserAgentFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModuleProvideUserAgentFactory(module, contextProvider);
    }

    public static String provideUserAgent(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserAgent(context));
    }
}
