package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect.ErrorEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Deletion failure changes no state; the generic ErrorEffect is the only signal sent to the UI.
 */
internal suspend fun SimpleSyntax<State, ClubFeedMainSideEffect>.deleteUserPostErrorHandler() {
    postSideEffect(ErrorEffect)
}
