/*
 * Supplies a MatchSquadLineUpMapper by calling the module's provideMatchSquadFieldUIMapper through
 * the static provideSectionMapper. The inputs are a MatchSquadCommonUIMapper, a ResourceManager
 * and a PersonNameUIMapper. Its inputs match those of MatchSquadLineUpUIMapperFactory, but the
 * module method and the result type differ.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchSquadSectionMapperFactory implements Factory {
    private final MatchHomeModule module;
    private final javax.inject.Provider resourceManagerProvider;
    private final javax.inject.Provider squadMapperProvider;
    private final javax.inject.Provider mapperProvider;

    /**
     * The order is squad mapper, resource manager, then name mapper, and create() uses the same
     * order. The raw provider types mean a wrong order compiles and then fails at the casts in
     * get().
     */
    public MatchSquadSectionMapperFactory(MatchHomeModule matchHomeModule, javax.inject.Provider squadMapperProvider, javax.inject.Provider resourceManagerProvider, javax.inject.Provider mapperProvider) {
        this.module = matchHomeModule;
        this.squadMapperProvider = squadMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.mapperProvider = mapperProvider;
    }

    public static MatchSquadSectionMapperFactory create(MatchHomeModule matchHomeModule, javax.inject.Provider squadMapperProvider, javax.inject.Provider resourceManagerProvider, javax.inject.Provider mapperProvider) {
        return new MatchSquadSectionMapperFactory(matchHomeModule, squadMapperProvider, resourceManagerProvider, mapperProvider);
    }

    public static MatchSquadLineUpMapper provideSectionMapper(MatchHomeModule module, MatchSquadCommonUIMapper squadMapper, ResourceManager resourceManager, PersonNameUIMapper mapper) {
        // Throws NullPointerException if the module returns null, so callers can rely on a
        // non-null section mapper.
        return (MatchSquadLineUpMapper) Preconditions.checkNotNullFromProvides(module.provideMatchSquadFieldUIMapper(squadMapper, resourceManager, mapper));
    }

    @Override // javax.inject.Provider
    public MatchSquadLineUpMapper get() {
        // All three inputs are resolved on every call, and the module method runs each time; no
        // result is stored.
        return provideSectionMapper(this.module, (MatchSquadCommonUIMapper) this.squadMapperProvider.get(), (ResourceManager) this.resourceManagerProvider.get(), (PersonNameUIMapper) this.mapperProvider.get());
    }
}
