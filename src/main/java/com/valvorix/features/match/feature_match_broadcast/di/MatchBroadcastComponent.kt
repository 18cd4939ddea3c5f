/*
 * Declares the broadcast tab's Dagger component over MatchBroadcastModule and the app-supplied
 * dependencies. It only fills a MatchBroadcastFragment's members, and create() builds it through
 * the builder.
 */
package com.valvorix.features.match.feature_match_broadcast.di

import com.valvorix.features.match.feature_match_broadcast.presentation.screen.MatchBroadcastFragment
import dagger.Component

@Component(
    modules = [MatchBroadcastModule::class],
    dependencies = [MatchBroadcastDependencies::class],
)
internal abstract class MatchBroadcastComponent {

    abstract fun inject(fragment: MatchBroadcastFragment)

    companion object {
        fun create(dependencies: MatchBroadcastDependencies): MatchBroadcastComponent =
            DaggerMatchBroadcastComponent.builder().matchBroadcastDependencies(dependencies).build()
    }
}
