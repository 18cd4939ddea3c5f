package com.valvorix.features.match.feature_match_main.presentation.screen.model

import androidx.fragment.app.Fragment
import com.valvorix.common.common_models.domain.match_new.MatchTab

/**
 * One page of the match screen: its tab title and the fragment that shows it.
 */
data class MatchMainPage(
    val title: String,
    val getFragment: () -> Fragment,
    val tab: MatchTab,
)
