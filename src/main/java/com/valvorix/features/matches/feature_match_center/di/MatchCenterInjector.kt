/*
 * Process-wide holder of the match centre component, built lazily from dependencies that a
 * fragment stores first. The order needed is setDependencies, then component() any number of
 * times, then reset; after reset the cycle must start again with setDependencies.
 */
package com.valvorix.features.matches.feature_match_center.di

/**
 * Holds the match centre component from the first fragment that attaches until the host is
 * destroyed; the host and its tabs share it.
 */
object MatchCenterInjector {
    private var dependencies: MatchCenterDependencies? = null
    private var component: MatchCenterInjectorBase? = null

    fun setDependencies(dependencies: MatchCenterDependencies) {
        this.dependencies = dependencies
    }

    /**
     * Builds only when no component is held. Without prior dependencies, checkNotNull throws
     * IllegalStateException with the given message. Once built, later setDependencies calls do not
     * affect the component until reset.
     */
    fun component(): MatchCenterInjectorBase =
        component ?: MatchCenterComponent.builder()
            .setDependencies(checkNotNull(dependencies) { "MatchCenterInjector has no dependencies" })
            .build()
            .also { component = it }

    fun reset() {
        // Clears both fields. The next component() call fails until setDependencies is called
        // again.
        component = null
        dependencies = null
    }
}
