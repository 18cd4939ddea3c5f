/*
 * Supplies the MatchSquadLineUpUIMapper. It combines a MatchSquadCommonUIMapper, a ResourceManager
 * and a PersonNameUIMapper, then calls the module's provideMatchSquadLineUpUIMapper through the
 * static provideLineUpUIMapper. The common squad mapper has the type that
 * MatchSquadResourceMapperFactory supplies, so this factory sits one step above it in the chain of
 * squad mappers.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchSquadLineUpUIMapperFactory implements Factory {
    private final MatchHomeModule module;
    private final javax.inject.Provider resourceManagerProvider;
    private final javax.inject.Provider squadMapperProvider;
    private final javax.inject.Provider mapperProvider;

    /**
     * Parameter order is squad mapper, resource manager, then name mapper, which differs from the
     * field order. Because the providers are raw, a swapped argument compiles but fails with
     * ClassCastException in get().
     */
    public MatchSquadLineUpUIMapperFactory(MatchHomeModule matchHomeModule, javax.inject.Provider squadMapperProvider, javax.inject.Provider resourceManagerProvider, javax.inject.Provider mapperProvider) {
        this.module = matchHomeModule;
        this.squadMapperProvider = squadMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.mapperProvider = mapperProvider;
    }

    public static MatchSquadLineUpUIMapperFactory create(MatchHomeModule matchHomeModule, javax.inject.Provider squadMapperProvider, javax.inject.Provider resourceManagerProvider, javax.inject.Provider mapperProvider) {
        return new MatchSquadLineUpUIMapperFactory(matchHomeModule, squadMapperProvider, resourceManagerProvider, mapperProvider);
    }

    public static MatchSquadLineUpUIMapper provideLineUpUIMapper(MatchHomeModule module, MatchSquadCommonUIMapper squadMapper, ResourceManager resourceManager, PersonNameUIMapper mapper) {
        // Throws NullPointerException when the module returns null, so the lineup mapper is never
        // null downstream.
        return (MatchSquadLineUpUIMapper) Preconditions.checkNotNullFromProvides(module.provideMatchSquadLineUpUIMapper(squadMapper, resourceManager, mapper));
    }

    @Override // javax.inject.Provider
    public MatchSquadLineUpUIMapper get() {
        // Each call resolves all three providers and calls the module again; this factory keeps no
        // instance of its own.
        return provideLineUpUIMapper(this.module, (MatchSquadCommonUIMapper) this.squadMapperProvider.get(), (ResourceManager) this.resourceManagerProvider.get(), (PersonNameUIMapper) this.mapperProvider.get());
    }
}
