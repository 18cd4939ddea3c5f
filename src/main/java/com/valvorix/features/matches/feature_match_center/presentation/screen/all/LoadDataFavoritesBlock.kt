/*
 * Receives the favorites-info value that LoadDataAction passes on success; unlike the other
 * actions, its invoke is not a suspending function.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.Syntax

internal class LoadDataFavoritesBlock(
    private val intent: Syntax<AllMatchesScreenState, AllMatchesSideEffect>,
    private val model: AllMatchesViewModel,
) {
    operator fun invoke(value: Any) {
    }
}
