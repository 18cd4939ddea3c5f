/*
 * Builds the main squad mapper from four inputs: a MatchSquadCommonUIMapper, a
 * MatchSquadLineUpMapper, a MatchSquadLineUpUIMapper and a ResourceManager. The middle two have
 * the same types that MatchSquadSectionMapperFactory and MatchSquadLineUpUIMapperFactory return.
 * get() resolves the four providers and passes them, with the held module, to
 * provideMatchSquadMainUIMapper through the static provideContentMapper.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchSquadContentMapperFactory implements Factory {
    private final MatchHomeModule module;
    private final javax.inject.Provider resourceManagerProvider;
    private final javax.inject.Provider squadMapperProvider;
    private final javax.inject.Provider sectionMapperProvider;
    private final javax.inject.Provider lineUpMapperProvider;

    /**
     * All four providers are raw types, so the compiler cannot check which one goes where. The
     * argument positions must match the casts in get() (squad, section, line-up, resources), or
     * the first get() throws ClassCastException.
     */
    public MatchSquadContentMapperFactory(MatchHomeModule matchHomeModule, javax.inject.Provider squadMapperProvider, javax.inject.Provider sectionMapperProvider, javax.inject.Provider lineUpMapperProvider, javax.inject.Provider resourceManagerProvider) {
        this.module = matchHomeModule;
        this.squadMapperProvider = squadMapperProvider;
        this.sectionMapperProvider = sectionMapperProvider;
        this.lineUpMapperProvider = lineUpMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MatchSquadContentMapperFactory create(MatchHomeModule matchHomeModule, javax.inject.Provider squadMapperProvider, javax.inject.Provider sectionMapperProvider, javax.inject.Provider lineUpMapperProvider, javax.inject.Provider resourceManagerProvider) {
        return new MatchSquadContentMapperFactory(matchHomeModule, squadMapperProvider, sectionMapperProvider, lineUpMapperProvider, resourceManagerProvider);
    }

    public static MatchSquadUIMapper provideContentMapper(MatchHomeModule module, MatchSquadCommonUIMapper squadMapper, MatchSquadLineUpMapper sectionMapper, MatchSquadLineUpUIMapper lineUpUIMapper, ResourceManager resourceManager) {
        // The module method must not return null; if it does, this throws NullPointerException
        // instead of passing null to the screen.
        return (MatchSquadUIMapper) Preconditions.checkNotNullFromProvides(module.provideMatchSquadMainUIMapper(squadMapper, sectionMapper, lineUpUIMapper, resourceManager));
    }

    @Override // javax.inject.Provider
    public MatchSquadUIMapper get() {
        // The four providers are read left to right on each call and nothing is kept, so every
        // get() builds through the module again with freshly resolved inputs.
        return provideContentMapper(this.module, (MatchSquadCommonUIMapper) this.squadMapperProvider.get(), (MatchSquadLineUpMapper) this.sectionMapperProvider.get(), (MatchSquadLineUpUIMapper) this.lineUpMapperProvider.get(), (ResourceManager) this.resourceManagerProvider.get());
    }
}
