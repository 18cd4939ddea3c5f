/*
 * A static helper that asks the module for a MatchMainPagesProvider built from a ResourceManager
 * and throws NullPointerException on a null result. The class is abstract with no get(), so the
 * component calls the static method directly on each injection.
 */
package com.valvorix.features.match.feature_match_main.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainPagesProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MatchMainPagesProviderFactory implements Factory {
    public static MatchMainPagesProvider providePagesProvider(MatchMainModule module, ResourceManager resourceManager) {
        return (MatchMainPagesProvider) Preconditions.checkNotNullFromProvides(module.provideMatchMainPagesProvider(resourceManager));
    }
}
