/*
 * Shares one MatchHeaderComponent among live header fragments and counts init calls against reset
 * calls. MatchHeaderFragment calls init and get in onAttach and reset in onDestroy.
 */
package com.valvorix.features.match.feature_match_header.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the match header component while at least one header is alive.
 */
internal object MatchHeaderComponentHolder {
    private var component: MatchHeaderComponent? = null

    // Number of init() calls not yet matched by reset()
    private val counter = AtomicInteger()

    fun get(): MatchHeaderComponent =
        component ?: throw IllegalStateException("matchHeaderComponent was not initialized!")

    /**
     * Every call raises the count, but only the first call, made while no component exists, builds
     * one. The re-check inside the lock stops a double build.
     */
    fun init(dependencies: MatchHeaderDependencies) {
        Logger.log("$javaClass init()")
        counter.incrementAndGet()
        if (component == null) {
            synchronized(MatchHeaderComponentHolder::class.java) {
                if (component == null) component = MatchHeaderComponent.create(dependencies)
            }
        }
    }

    fun reset() {
        Logger.log("$javaClass reset()")
        // Example: two headers bring the count to 2. The first reset leaves 1, and the second
        // reaches 0 and clears the component.
        if (counter.decrementAndGet() <= 0) component = null
    }
}
