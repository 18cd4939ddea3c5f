/*
 * Shares one MatchBroadcastComponent among live broadcast tabs and counts setDependencies calls
 * against release calls. component() throws until setDependencies has run.
 */
package com.valvorix.features.match.feature_match_broadcast.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the broadcast tab component while at least one such tab is alive.
 */
internal object MatchBroadcastComponentHolder {
    private var component: MatchBroadcastComponent? = null

    // Number of setDependencies() calls not yet matched by release()
    private val counter = AtomicInteger()

    fun component(): MatchBroadcastComponent =
        component ?: throw IllegalStateException("matchBroadcastComponent was not initialized!")

    /**
     * Every call raises the count, but only the first call, made while no component exists, builds
     * one. The re-check inside the lock stops two threads from building twice.
     */
    fun setDependencies(dependencies: MatchBroadcastDependencies) {
        Logger.log("$javaClass setDependencies()")
        counter.incrementAndGet()
        if (component == null) {
            synchronized(MatchBroadcastComponentHolder::class.java) {
                if (component == null) component = MatchBroadcastComponent.create(dependencies)
            }
        }
    }

    fun release() {
        Logger.log("$javaClass release()")
        // Example: two tabs bring the count to 2. The first release leaves 1 and keeps the
        // component, and the second reaches 0 and drops it.
        if (counter.decrementAndGet() <= 0) component = null
    }
}
