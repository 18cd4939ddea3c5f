/*
 * Dagger component for the match main screen. It builds objects from MatchMainModule and from
 * whatever MatchMainDependencies supplies, then injects them into MatchMainNewFragment.
 */
package com.valvorix.features.match.feature_match_main.di

import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainNewFragment
import dagger.Component

@Component(
    modules = [MatchMainModule::class],
    dependencies = [MatchMainDependencies::class],
)
internal abstract class MatchMainComponent {

    /**
     * Fills the fragment's injected members, which must happen before the fragment reads them.
     */
    abstract fun inject(fragment: MatchMainNewFragment)

    @Component.Builder
    interface MatchMainComponentBuilder {
        fun dependencies(dependencies: MatchMainDependencies): MatchMainComponentBuilder

        fun build(): MatchMainComponent
    }

    companion object {

        fun create(featureMatchMainDependencies: MatchMainDependencies): MatchMainComponent =
            DaggerMatchMainComponent.builder().matchMainDependencies(featureMatchMainDependencies).build()
    }
}
