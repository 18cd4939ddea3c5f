/*
 * Keeps one MatchMainComponent shared by all open match screens. It counts setDependencies() calls
 * against release() calls and drops the component only when the count falls to zero.
 */
package com.valvorix.features.match.feature_match_main.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the match screen component while at least one match screen is alive.
 */
internal object MatchMainComponentHolder {
    private var component: MatchMainComponent? = null

    // Number of setDependencies() calls not yet matched by release()
    private val counter = AtomicInteger()

    fun component(): MatchMainComponent =
        component ?: throw IllegalStateException("matchMainComponent was not initialized!")

    fun setDependencies(dependencies: MatchMainDependencies) {
        Logger.log("$javaClass setDependencies()")
        counter.incrementAndGet()
        if (component == null) {
            synchronized(MatchMainComponentHolder::class.java) {
                // Checked again under the lock so that two first calls build only one component;
                // while a component exists, new dependencies are ignored.
                if (component == null) component = MatchMainComponent.create(dependencies)
            }
        }
    }

    fun release() {
        Logger.log("$javaClass release()")
        // Example: two screens open (count 2); one releases (1, component kept), then the other
        // releases (0, cleared).
        if (counter.decrementAndGet() <= 0) component = null
    }
}
