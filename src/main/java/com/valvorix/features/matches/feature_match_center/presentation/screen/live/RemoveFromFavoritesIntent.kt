package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Удаляет матч из списка избранного по идентификатору, а также отправляет через медиатор событие
 * [AnalyticsEvent] с меткой match_removed_from_favorite и идентификатором матча.
 *
 * @param match Краткое представление матча, который надо убрать из избранного.
 */
internal suspend fun LiveMatchesViewModel.removeFromFavoritesIntent(
  intent: SimpleSyntax<LiveMatchesScreenState, *>,
  match: MatchShortTeaserUIModel
) {
  // The state is updated before the analytics send, so the match leaves the list even if the send
  // suspends.
  intent.reduce { stateReducer.reduceRemoveFavorite(this.state, match.matchId) }
  // The label and match ID form the event payload; anything listening for this label receives the
  // raw match ID string.
  eventMediator.send(AnalyticsEvent("match_removed_from_favorite", match.matchId))
}
