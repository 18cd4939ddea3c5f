/*
 * Holds MatchHelperMapper, a CoreNetworkMapper named matchEventsMapper, and CommonMapper, and
 * nothing more.
 */
package com.valvorix.core.core_network.mapper

class MatchEventsWidgetMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val matchEventsMapper: CoreNetworkMapper,
    private val commonMapper: CommonMapper,
)
