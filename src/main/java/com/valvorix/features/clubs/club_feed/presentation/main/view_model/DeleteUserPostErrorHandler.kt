/*
 * Posts ErrorEffect through Orbit's side-effect channel when deleting a user post fails; the feed
 * state is not reduced.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect.ErrorEffect
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<State, ClubFeedMainSideEffect>.deleteUserPostErrorHandler() {
    postSideEffect(ErrorEffect)
}
