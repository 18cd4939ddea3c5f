/*
 * Applies favorite removals to the live matches state. For each AnalyticsEvent, the unwrapped
 * payload is taken as a match id string and passed with the current state to reduceRemoveFavorite
 * inside an Orbit reduce.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_models.domain.event.Event
import com.valvorix.common.common_models.domain.extensions.unwrap
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Событие удаления матча из избранного. Перехватывает [AnalyticsEvent],
 * удаляя соответствующий идентификатор из списка избранных в стейте.
 */
internal class FavoriteRemovedCollector(private val intent: SimpleSyntax<LiveMatchesScreenState, *>, private val model: LiveMatchesViewModel): FlowCollector<Event> {
  override suspend fun emit(value: Event) {
    if (value is AnalyticsEvent) {
      // Other Event types are ignored, and a payload that is not a String makes the cast throw.
      intent.reduce { model.stateReducer.reduceRemoveFavorite(this.state, unwrap(value.value) as String) }
    }
  }
}
