/*
 * Posts ShowSwipeMenu as a side effect only when value is true; false posts nothing and leaves the
 * state unchanged.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<AllMatchesScreenState, AllMatchesSideEffect>.handleShouldShowSwipeMenu(value: Boolean) {
    value.takeIf { it }?.let { postSideEffect(AllMatchesSideEffect.ShowSwipeMenu) }
}
