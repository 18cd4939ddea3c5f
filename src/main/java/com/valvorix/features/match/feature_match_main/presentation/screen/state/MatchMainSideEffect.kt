/*
 * One-shot events from the match screen's view model: the notification icon's state, plus tab and
 * notification requests.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen.state

sealed interface MatchMainSideEffect {
    data class NotificationsUpdate(val enabled: Boolean) : MatchMainSideEffect

    data object StatisticsTabRequest : MatchMainSideEffect

    data object TableTabRequest : MatchMainSideEffect

    data object NotificationsToggle : MatchMainSideEffect
}
