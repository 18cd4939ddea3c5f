/*
 * Supplies the MatchMainStateReducer from the module's provideMatchMainScreenStateReducer. It
 * needs nothing but the held module; the component stores it as stateProvider for the view-model
 * factory.
 */
package com.valvorix.features.match.feature_match_main.di;

import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchMainStateFactory implements Factory {
    private final MatchMainModule module;

    public MatchMainStateFactory(MatchMainModule matchMainModule) {
        this.module = matchMainModule;
    }

    public static MatchMainStateFactory create(MatchMainModule matchMainModule) {
        return new MatchMainStateFactory(matchMainModule);
    }

    public static MatchMainStateReducer provideState(MatchMainModule module) {
        // A null reducer from the module throws NullPointerException here.
        return (MatchMainStateReducer) Preconditions.checkNotNullFromProvides(module.provideMatchMainScreenStateReducer());
    }

    @Override // javax.inject.Provider
    public MatchMainStateReducer get() {
        // The module is called again on every get(); this factory keeps no reducer of its own.
        return provideState(this.module);
    }
}
