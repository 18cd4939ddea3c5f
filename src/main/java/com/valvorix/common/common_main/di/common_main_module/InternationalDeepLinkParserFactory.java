/*
 * Adapts the module's no-argument internationalDeepLinkParser method to a provider. Each get()
 * calls that method again, and nothing is cached here.
 */
package com.valvorix.common.common_main.di.common_main_module;

import dagger.internal.Preconditions;

public final class InternationalDeepLinkParserFactory implements dagger.internal.Factory {

    private final CommonMainModule module;

    public InternationalDeepLinkParserFactory(CommonMainModule module) {
        this.module = module;
    }

    public static InternationalDeepLinkParserFactory create(CommonMainModule module) {
        return new InternationalDeepLinkParserFactory(module);
    }

    /**
     * A null result from the module raises NullPointerException instead of being returned.
     */
    public static com.valvorix.common.common_main.navigation.deep_link.parser.international.InternationalDeepLinkParser provideInternationalDeepLinkParser(CommonMainModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.internationalDeepLinkParser());
    }

    @Override
    public com.valvorix.common.common_main.navigation.deep_link.parser.international.InternationalDeepLinkParser get() {
        return provideInternationalDeepLinkParser(module);
    }
}
