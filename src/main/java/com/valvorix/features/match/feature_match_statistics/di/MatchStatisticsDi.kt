/*
 * Shares one MatchStatisticsComponent between the open statistics tabs. It counts init() calls
 * against reset() calls and clears the component when the count reaches zero.
 */
package com.valvorix.features.match.feature_match_statistics.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the statistics tab component while at least one such tab is alive.
 */
object MatchStatisticsDi {
    private var component: MatchStatisticsComponent? = null

    // Number of init() calls not yet matched by reset()
    private val counter = AtomicInteger()

    fun get(): MatchStatisticsComponent =
        component ?: throw IllegalStateException("matchStatisticsComponent was not initialized!")

    fun init(dependencies: MatchStatisticsDependencies) {
        Logger.log("$javaClass init()")
        counter.incrementAndGet()
        if (component == null) {
            synchronized(MatchStatisticsDi::class.java) {
                // Built with a plain constructor and checked again under the lock, so concurrent
                // first calls make one component; while it exists, later dependencies are ignored.
                if (component == null) component = MatchStatisticsComponent(dependencies)
            }
        }
    }

    fun reset() {
        Logger.log("$javaClass reset()")
        if (counter.decrementAndGet() <= 0) component = null
    }
}
