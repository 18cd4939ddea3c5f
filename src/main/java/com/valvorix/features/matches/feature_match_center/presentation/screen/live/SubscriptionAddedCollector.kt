/*
 * Feeds subscription additions into the live matches state. Each AnalyticsEvent's unwrapped
 * payload is cast to a String id, and reduceSubscriptionAdded builds the next state from the
 * current one inside an Orbit reduce.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_models.domain.event.Event
import com.valvorix.common.common_models.domain.extensions.unwrap
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Событие добавления подписки на матч. Реагирует на [AnalyticsEvent],
 * обновляя список подписанных идентификаторов через stateReducer.
 */
internal class SubscriptionAddedCollector(private val intent: SimpleSyntax<LiveMatchesScreenState, *>, private val model: LiveMatchesViewModel): FlowCollector<Event> {
  override suspend fun emit(value: Event) {
    if (value is AnalyticsEvent) {
      // The event name is not checked, so any AnalyticsEvent with a String payload is treated as
      // an added subscription.
      intent.reduce { model.stateReducer.reduceSubscriptionAdded(this.state, unwrap(value.value) as String) }
    }
  }
}
