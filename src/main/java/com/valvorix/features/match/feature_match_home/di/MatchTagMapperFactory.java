/*
 * Supplies a TeamsInformationUIMapper. It resolves a TagTeamInformationUIMapper and a
 * ResourceManager from two providers and passes them, with the held module, to
 * provideAboutTeamsWidgetUIMapper through the static provideTagMapper. Callers that already hold
 * both inputs can call the static method without building a factory.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.TeamsInformationUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchTagMapperFactory implements Factory {
    private final MatchHomeModule module;
    private final javax.inject.Provider resourceManagerProvider;
    private final javax.inject.Provider tagMapperProvider;

    /**
     * The tag mapper provider comes first and the resource provider second. Both are raw, so a
     * swapped pair compiles but fails with ClassCastException in get().
     */
    public MatchTagMapperFactory(MatchHomeModule matchHomeModule, javax.inject.Provider tagMapperProvider, javax.inject.Provider resourceManagerProvider) {
        this.module = matchHomeModule;
        this.tagMapperProvider = tagMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MatchTagMapperFactory create(MatchHomeModule matchHomeModule, javax.inject.Provider tagMapperProvider, javax.inject.Provider resourceManagerProvider) {
        return new MatchTagMapperFactory(matchHomeModule, tagMapperProvider, resourceManagerProvider);
    }

    public static TeamsInformationUIMapper provideTagMapper(MatchHomeModule module, TagTeamInformationUIMapper tagMapper, ResourceManager resourceManager) {
        // A null result from the module throws NullPointerException here.
        return (TeamsInformationUIMapper) Preconditions.checkNotNullFromProvides(module.provideAboutTeamsWidgetUIMapper(tagMapper, resourceManager));
    }

    @Override // javax.inject.Provider
    public TeamsInformationUIMapper get() {
        // Both providers are read and the module is called on every get(); no instance is kept.
        return provideTagMapper(this.module, (TagTeamInformationUIMapper) this.tagMapperProvider.get(), (ResourceManager) this.resourceManagerProvider.get());
    }
}
