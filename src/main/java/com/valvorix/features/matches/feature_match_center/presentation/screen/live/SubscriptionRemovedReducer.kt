/*
 * Wraps one subscription-removed event as a function from Orbit's SimpleContext to the next state,
 * so a collector can invoke it inside reduce.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_models.domain.extensions.unwrap
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SubscriptionRemovedReducer(
  private val viewModel: LiveMatchesViewModel,
  private val event: AnalyticsEvent
) : (SimpleContext<LiveMatchesScreenState>) -> LiveMatchesScreenState {
  /**
   * Reads the current state from the context and hands the unwrapped String id to
   * reduceSubscriptionRemoved. A payload that is not a String makes the cast throw.
   */
  override fun invoke(redule: SimpleContext<LiveMatchesScreenState>): LiveMatchesScreenState = viewModel.stateReducer.reduceSubscriptionRemoved(redule.state, unwrap(event.value) as String)
}
