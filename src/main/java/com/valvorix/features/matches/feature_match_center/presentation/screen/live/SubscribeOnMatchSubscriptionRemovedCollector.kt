/*
 * Turns events from a stream into live-screen state updates: each AnalyticsEvent goes, together
 * with the view model, to RemoveSubscribedMatchReducer inside the intent's reduce block. Every
 * other event type is ignored.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_models.domain.event.Event
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Collector that maps subscription removed events to state reducer calls
 */
internal class SubscribeOnMatchSubscriptionRemovedCollector(
    private val intent: SimpleSyntax<LiveMatchesScreenState, *>,
    private val viewModel: LiveMatchesViewModel,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is AnalyticsEvent -> intent.reduce(RemoveSubscribedMatchReducer(viewModel, value))
            else -> Unit
        }
    }
}
