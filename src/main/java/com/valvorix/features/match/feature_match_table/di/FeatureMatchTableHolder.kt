/*
 * Process-wide holder that shares one FeatureMatchTableComponent with every caller. init() counts
 * users and builds the component only if none exists, get() returns it, and reset() drops it once
 * every init() has been matched.
 */
package com.valvorix.features.match.feature_match_table.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeatureMatchTableHolder {
    private var component: FeatureMatchTableComponent? = null

    // Number of init() calls not yet matched by reset()
    private val counter = AtomicInteger()

    fun get(): FeatureMatchTableComponent {
        return component ?: throw IllegalStateException("featureMatchHomeComponent was not initialized!")
    }

    fun init(dependencies: MatchTableDependencies) {
        Logger.log("$javaClass init()")
        counter.incrementAndGet()
        if (component == null) {
            synchronized(FeatureMatchTableHolder::class.java) {
                if (component == null) {
                    Logger.log("$javaClass initAndGet()")
                    component = FeatureMatchTableComponent.create(dependencies)
                }
            }
        }
    }

    fun reset() {
        Logger.log("$javaClass reset()")
        // Example: init, init, reset leaves the count at 1 and keeps the component; the second
        // reset reaches 0 and clears it.
        if (counter.decrementAndGet() <= 0) {
            component = null
        }
    }
}
