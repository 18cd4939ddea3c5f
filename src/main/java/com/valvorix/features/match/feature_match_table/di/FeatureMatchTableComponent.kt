/*
 * Dagger component of the match table feature that injects MatchTableFragment; its Factory builds
 * one from a MatchTableDependencies instance.
 */
package com.valvorix.features.match.feature_match_table.di

import com.valvorix.features.match.feature_match_table.presentation.screen.MatchTableFragment
import dagger.Component

@Component(
    dependencies = [MatchTableDependencies::class],
    modules = [FeatureMatchTableModule::class],
)
/**
 * Dagger generates DaggerFeatureMatchTableComponent from this. Bindings the module does not
 * provide must come from MatchTableDependencies.
 */
abstract class FeatureMatchTableComponent {
    abstract fun inject(fragment: MatchTableFragment)

    companion object Factory {
        // Builds a new component on every call; FeatureMatchTableHolder calls it only while it has
        // no component cached.
        fun create(featureMatchTableDependencies: MatchTableDependencies): FeatureMatchTableComponent {
            return DaggerFeatureMatchTableComponent.builder()
                .featureMatchTableDependencies(featureMatchTableDependencies)
                .build()
        }
    }
}
