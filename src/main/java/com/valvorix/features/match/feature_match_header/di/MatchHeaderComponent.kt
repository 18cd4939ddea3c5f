/*
 * Declares the match header's Dagger component over MatchHeaderModule and the app-supplied
 * dependencies. It fills a MatchHeaderFragment's members, and create() builds it through the
 * builder.
 */
package com.valvorix.features.match.feature_match_header.di

import com.valvorix.features.match.feature_match_header.presentation.screen.MatchHeaderFragment
import dagger.Component

@Component(
    modules = [MatchHeaderModule::class],
    dependencies = [MatchHeaderDependencies::class],
)
internal abstract class MatchHeaderComponent {

    abstract fun inject(fragment: MatchHeaderFragment)

    companion object {
        fun create(dependencies: MatchHeaderDependencies): MatchHeaderComponent =
            DaggerMatchHeaderComponent.builder().matchHeaderDependencies(dependencies).build()
    }
}
