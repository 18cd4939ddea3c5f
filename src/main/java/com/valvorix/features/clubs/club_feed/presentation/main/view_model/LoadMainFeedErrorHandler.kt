/*
 * On a feed load failure, replaces State in one reduce step with whatever loadMainFeedEffect
 * builds from the view model.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<State, ClubFeedMainSideEffect>.loadMainFeedErrorHandler(model: ClubFeedMainViewModel) {
    reduce { loadMainFeedEffect(model) }
}
