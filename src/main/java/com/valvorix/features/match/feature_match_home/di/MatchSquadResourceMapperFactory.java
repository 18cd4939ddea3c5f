/*
 * Supplies the common squad mapper, which needs only a ResourceManager and the held
 * MatchHomeModule. get() fetches the resource manager and calls provideMatchSquadCommonUIMapper
 * through the static provideSquadMapper. Other squad factories take this mapper type as input.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchSquadResourceMapperFactory implements Factory {
    private final MatchHomeModule module;
    private final javax.inject.Provider resourceManagerProvider;

    public MatchSquadResourceMapperFactory(MatchHomeModule matchHomeModule, javax.inject.Provider resourceManagerProvider) {
        this.module = matchHomeModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MatchSquadResourceMapperFactory create(MatchHomeModule matchHomeModule, javax.inject.Provider resourceManagerProvider) {
        return new MatchSquadResourceMapperFactory(matchHomeModule, resourceManagerProvider);
    }

    public static MatchSquadCommonUIMapper provideSquadMapper(MatchHomeModule module, ResourceManager resourceManager) {
        // A null result from the module throws NullPointerException here, before any squad mapper
        // that depends on it is built.
        return (MatchSquadCommonUIMapper) Preconditions.checkNotNullFromProvides(module.provideMatchSquadCommonUIMapper(resourceManager));
    }

    @Override // javax.inject.Provider
    public MatchSquadCommonUIMapper get() {
        // Not cached: each get() re-reads the resource manager and asks the module again.
        return provideSquadMapper(this.module, (ResourceManager) this.resourceManagerProvider.get());
    }
}
