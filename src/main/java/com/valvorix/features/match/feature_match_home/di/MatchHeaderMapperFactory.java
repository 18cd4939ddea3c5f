/*
 * Supplies a MatchStatisticsMapper. It reads a ResourceManager from its provider and passes it,
 * with the held MatchHomeModule, to provideMatchStatisticsWidgetUIMapper through the static
 * provideHeaderMapper.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchHeaderMapperFactory implements Factory {
    private final MatchHomeModule module;
    private final javax.inject.Provider resourceManagerProvider;

    public MatchHeaderMapperFactory(MatchHomeModule matchHomeModule, javax.inject.Provider resourceManagerProvider) {
        this.module = matchHomeModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MatchHeaderMapperFactory create(MatchHomeModule matchHomeModule, javax.inject.Provider resourceManagerProvider) {
        return new MatchHeaderMapperFactory(matchHomeModule, resourceManagerProvider);
    }

    public static MatchStatisticsMapper provideHeaderMapper(MatchHomeModule module, ResourceManager resourceManager) {
        // A null result from the module method throws NullPointerException here instead of handing
        // null to whoever asked for the mapper.
        return (MatchStatisticsMapper) Preconditions.checkNotNullFromProvides(module.provideMatchStatisticsWidgetUIMapper(resourceManager));
    }

    @Override // javax.inject.Provider
    public MatchStatisticsMapper get() {
        // The resource manager is fetched on every call and the result is not cached, so each
        // get() reaches the module again.
        return provideHeaderMapper(this.module, (ResourceManager) this.resourceManagerProvider.get());
    }
}
