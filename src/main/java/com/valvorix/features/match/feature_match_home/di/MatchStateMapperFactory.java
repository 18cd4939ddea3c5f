/*
 * Supplies a PenaltyShootoutMapper from the module's providePenaltyShootLineUIMapper. It needs no
 * inputs besides the held module, so get() simply forwards to the static provideStateMapper.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.PenaltyShootoutMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchStateMapperFactory implements Factory {
    private final MatchHomeModule module;

    public MatchStateMapperFactory(MatchHomeModule matchHomeModule) {
        this.module = matchHomeModule;
    }

    public static MatchStateMapperFactory create(MatchHomeModule matchHomeModule) {
        return new MatchStateMapperFactory(matchHomeModule);
    }

    public static PenaltyShootoutMapper provideStateMapper(MatchHomeModule module) {
        // Throws NullPointerException when the module returns null.
        return (PenaltyShootoutMapper) Preconditions.checkNotNullFromProvides(module.providePenaltyShootLineUIMapper());
    }

    @Override // javax.inject.Provider
    public PenaltyShootoutMapper get() {
        // Calls the module again on each get(); nothing is cached.
        return provideStateMapper(this.module);
    }
}
