/*
 * Waits 300 milliseconds inside an Orbit intent, then rebuilds the screen's render items through
 * DuelExpandedDelayedReducer.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun <SE : Any> Syntax<TagTableScreenState, SE>.delayedDuelExpand(viewModel: TableViewModel) {
    // The pause comes before the reduce, so the reducer reads the state as it stands afterwards,
    // including changes made during the wait.
    delay(300)
    reduce(DuelExpandedDelayedReducer(viewModel))
}
