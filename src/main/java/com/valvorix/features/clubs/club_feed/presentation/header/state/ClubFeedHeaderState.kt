/*
 * Holds one immutable snapshot of the club feed header: its matches, the rendered teasers, loading
 * and error flags, reload time, favorite ids and an optional teaser ad.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.state

import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserListUIModel

data class ClubFeedHeaderState(
    val renderItems: MatchShortTeaserListUIModel? = null,
    val data: List<Match>? = null,
    val error: Throwable? = null,
    val loading: Boolean = false,
    val reloadTimeMs: Long = 0L,
    val favoriteMatchesIds: Set<String> = setOf(),
    val teaserAd: TeaserAd? = null,
)
