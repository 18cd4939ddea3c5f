/*
 * Immutable state of the match center main screen, replaced by copies in MatchCenterStateReducer
 * rather than changed in place.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match_center.MatchCenterHorizontalCalendarItemUIModel

internal data class MatchCenterMainState(
    val selectedDateMs : Long? = null,
    val enabledCalendar: Boolean = true,
    val showLiveIndicator : Boolean = false,
    val initialScrollState: ScrollPosition = ScrollPosition(),
    val calendarItems: List<MatchCenterHorizontalCalendarItemUIModel> = listOf(),
    val favoriteMatchesInfo : List<FavoriteMatch> = listOf(),
)
