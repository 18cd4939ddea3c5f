package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_models.domain.event.Event
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Событие удаления подписки на матч. Перехватывает [AnalyticsEvent] и
 * удаляет идентификатор из списка подписанных матчей через [SubscriptionRemovedReducer].
 */
internal class SubscriptionRemovedCollector(private val intent: SimpleSyntax<LiveMatchesScreenState, *>, private val model: LiveMatchesViewModel): FlowCollector<Event> {
  /**
   * Any AnalyticsEvent reaching this collector removes a subscription.
   */
  override suspend fun emit(value: Event) {
    if (value is AnalyticsEvent) {
      // The reduction is wrapped in a reducer object that is built per event and applied to the
      // current context.
      intent.reduce { SubscriptionRemovedReducer(model, value).invoke(this) }
    }
  }
}
