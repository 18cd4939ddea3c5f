/*
 * Shares one MatchComponent among callers of init and reset, and get throws until init has run.
 * The component is built from the first init's dependencies; later init calls made while it exists
 * only raise the count.
 */
package com.valvorix.features.match.feature_match_home.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the match main tab component while at least one such tab is alive.
 */
internal object MatchComponentHolder {
    private var component: MatchComponent? = null

    // Number of init() calls not yet matched by reset()
    private val counter = AtomicInteger()

    fun get(): MatchComponent =
        component ?: throw IllegalStateException("matchComponent was not initialized!")

    fun init(dependencies: MatchDependencies) {
        Logger.log("$javaClass init()")
        counter.incrementAndGet()
        if (component == null) {
            synchronized(MatchComponentHolder::class.java) {
                if (component == null) component = MatchComponent.create(dependencies)
            }
        }
    }

    fun reset() {
        Logger.log("$javaClass reset()")
        // For example, two init calls bring the count to 2. The first reset leaves 1 and keeps the
        // component, and the second reaches 0 and clears it.
        if (counter.decrementAndGet() <= 0) component = null
    }
}
