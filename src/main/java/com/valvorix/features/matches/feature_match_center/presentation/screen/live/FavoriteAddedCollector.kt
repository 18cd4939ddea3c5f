/*
 * Turns flow events into favorite-added updates for the live matches screen. Each AnalyticsEvent's
 * unwrapped payload is read as a FavoriteMatch, and its matchId goes to the view model's
 * stateReducer inside an Orbit reduce.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_models.domain.event.Event
import com.valvorix.common.common_models.domain.extensions.unwrap
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Событие добавления матча в избранное. Реагирует на [AnalyticsEvent],
 * добавляя идентификатор матча в состояние через stateReducer.
 */
internal class FavoriteAddedCollector(private val intent: SimpleSyntax<LiveMatchesScreenState, *>, private val model: LiveMatchesViewModel): FlowCollector<Event> {
  override suspend fun emit(value: Event) {
    if (value is AnalyticsEvent) {
      // Any AnalyticsEvent is handled whatever its name, and events of other types are dropped. A
      // payload that does not unwrap to a FavoriteMatch makes the cast throw.
      intent.reduce { model.stateReducer.reduceAddFavorite(this.state, (unwrap(value.value) as FavoriteMatch).matchId) }
    }
  }
}
