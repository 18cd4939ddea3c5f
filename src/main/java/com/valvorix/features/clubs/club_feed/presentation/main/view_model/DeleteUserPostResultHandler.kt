/*
 * After a post is deleted, replaces State in one reduce step with what deleteUserPostEffect builds
 * from the view model and post id.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<State, ClubFeedMainSideEffect>.deleteUserPostResultHandler(
    model: ClubFeedMainViewModel,
    id: String,
) {
    reduce { deleteUserPostEffect(model, id) }
}
