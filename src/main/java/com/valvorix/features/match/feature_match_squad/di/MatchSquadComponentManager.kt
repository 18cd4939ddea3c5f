/*
 * Shares one MatchSquadComponent between all open squad tabs. It counts initComponent() calls
 * against resetComponent() calls and clears the component when the count reaches zero.
 */
package com.valvorix.features.match.feature_match_squad.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the squad tab component while at least one such tab is alive.
 */
internal object MatchSquadComponentManager {
    private var component: MatchSquadComponent? = null

    // Number of initComponent() calls not yet matched by resetComponent()
    private val counter = AtomicInteger()

    fun getComponent(): MatchSquadComponent =
        component ?: throw IllegalStateException("matchSquadComponent was not initialized!")

    fun initComponent(componentDependencies: MatchSquadDependencies) {
        Logger.log("$javaClass initComponent()")
        counter.incrementAndGet()
        if (component == null) {
            synchronized(MatchSquadComponentManager::class.java) {
                // Checked again under the class lock so that concurrent first calls create one
                // component; while it exists, later dependencies are ignored.
                if (component == null) component = MatchSquadComponent.create(componentDependencies)
            }
        }
    }

    fun resetComponent() {
        Logger.log("$javaClass resetComponent()")
        // With two tabs the count is 2: the first reset leaves 1 and keeps the component, and the
        // second clears it.
        if (counter.decrementAndGet() <= 0) component = null
    }
}
