/*
 * Holds the immutable state of the all-matches screen: loading and error flags, the built render
 * items, the raw tournaments, the ad teaser, the selected date, and the favourite and subscribed
 * match id sets that feed item building.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.state

import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.core.core_network.models.match_center.MatchCenterTournament
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterItems

/**
 * selectedDate has no default, so every construction must supply it.
 */
data class AllMatchesScreenState(
    val renderItems: MatchCenterItems = MatchCenterItems(),
    val loading: Boolean = false,
    val error: Boolean = false,
    val selectedDate: Long,
    val liveMatchesCount: Int = 0,
    val tournamentsMatches: List<MatchCenterTournament>? = null,
    val adTeaserModel: TeaserAd? = null,
    val reloadTimeMs: Long = 0,
    val favoriteMatchesIds: Set<String> = setOf(),
    val subscribedMatchesIds: Set<String> = setOf(),
    val isCalendarShown: Boolean = false,
)
