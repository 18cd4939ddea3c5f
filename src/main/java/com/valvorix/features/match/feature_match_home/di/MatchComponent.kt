/*
 * Declares the match main-tab Dagger component over MatchHomeModule and MatchDependencies. create
 * builds it through DaggerMatchComponent, and inject fills a MatchHomeFragment.
 */
package com.valvorix.features.match.feature_match_home.di

import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment
import dagger.Component

@Component(
    modules = [MatchHomeModule::class],
    dependencies = [MatchDependencies::class],
)
internal abstract class MatchComponent {

    abstract fun inject(fragment: MatchHomeFragment)

    companion object {
        fun create(dependencies: MatchDependencies): MatchComponent =
            DaggerMatchComponent.builder().matchDependencies(dependencies).build()
    }
}
