/*
 * Supplies a DeepLinkIntTagParser by passing the app type holder from its provider to the module's
 * deepLinkIntTagParser method. get() reads the holder afresh and does no caching of its own.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntTagParser;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;

import dagger.internal.Preconditions;

public final class DeepLinkIntTagParserFactory implements dagger.internal.Factory {

    private final CommonMainModule module;

    private final javax.inject.Provider appTypeHolderProvider;

    public DeepLinkIntTagParserFactory(CommonMainModule module, javax.inject.Provider appTypeHolderProvider) {
        this.module = module;
        this.appTypeHolderProvider = appTypeHolderProvider;
    }

    public static DeepLinkIntTagParserFactory create(CommonMainModule module, javax.inject.Provider appTypeHolderProvider) {
        return new DeepLinkIntTagParserFactory(module, appTypeHolderProvider);
    }

    /**
     * Turns a null result from the module into a NullPointerException instead of returning null.
     */
    public static DeepLinkIntTagParser provideDeepLinkIntTagParser(CommonMainModule instance, AppTypeHolder appTypeHolder) {
        return Preconditions.checkNotNullFromProvides(instance.deepLinkIntTagParser(appTypeHolder));
    }

    @Override
    public DeepLinkIntTagParser get() {
        // An unchecked cast: a provider that yields another type fails here with
        // ClassCastException.
        return provideDeepLinkIntTagParser(module, (AppTypeHolder) appTypeHolderProvider.get());
    }
}
