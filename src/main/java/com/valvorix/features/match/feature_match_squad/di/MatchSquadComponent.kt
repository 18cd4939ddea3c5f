/*
 * The Dagger component of the squad tab, made from MatchSquadModule and MatchSquadDependencies.
 * create() builds one through DaggerMatchSquadComponent's builder, and inject() fills a
 * MatchSquadFragment.
 */
package com.valvorix.features.match.feature_match_squad.di

import com.valvorix.features.match.feature_match_squad.presentation.screen.MatchSquadFragment
import dagger.Component

@Component(
    modules = [MatchSquadModule::class],
    dependencies = [MatchSquadDependencies::class],
)
internal abstract class MatchSquadComponent {

    abstract fun inject(fragment: MatchSquadFragment)

    companion object {
        fun create(dependencies: MatchSquadDependencies): MatchSquadComponent =
            DaggerMatchSquadComponent.builder().matchSquadDependencies(dependencies).build()
    }
}
