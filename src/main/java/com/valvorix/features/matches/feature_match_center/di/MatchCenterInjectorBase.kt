/*
 * MatchCenterInjector.component() returns this type, so fragments inject through these methods
 * without naming the built component class. Each method fills the injected fields of one fragment
 * type.
 */
package com.valvorix.features.matches.feature_match_center.di

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment

/**
 * What MatchCenterComponent injects: the match centre host and its All and Live tabs.
 */
abstract class MatchCenterInjectorBase {
    abstract fun injectAllMatches(fragment: AllMatchesFragment)

    abstract fun injectLiveMatches(fragment: LiveMatchesFragment)

    abstract fun injectMatchCenterMain(fragment: MatchCenterMainFragment)
}
