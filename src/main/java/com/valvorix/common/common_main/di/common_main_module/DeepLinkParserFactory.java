/*
 * Adapts the module's no-argument deepLinkParser method to a provider; each get() calls that
 * method again, with no caching.
 */
package com.valvorix.common.common_main.di.common_main_module;

import dagger.internal.Preconditions;

public final class DeepLinkParserFactory implements dagger.internal.Factory {

    private final CommonMainModule module;

    public DeepLinkParserFactory(CommonMainModule module) {
        this.module = module;
    }

    public static DeepLinkParserFactory create(CommonMainModule module) {
        return new DeepLinkParserFactory(module);
    }

    /**
     * A null from the module becomes a NullPointerException instead of a null result.
     */
    public static com.valvorix.common.common_main.navigation.deep_link.parser.DeepLinkParser provideDeepLinkParser(CommonMainModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.deepLinkParser());
    }

    @Override
    public com.valvorix.common.common_main.navigation.deep_link.parser.DeepLinkParser get() {
        return provideDeepLinkParser(module);
    }
}
