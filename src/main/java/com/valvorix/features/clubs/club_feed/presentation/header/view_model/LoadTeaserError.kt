/*
 * Applies a teaser loading failure to the header state through one reduce call, delegating to
 * LoadTeaserErrorReducer with the view model and error.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

internal class LoadTeaserError(
    private val intent: Syntax<ClubFeedHeaderState, *>,
    private val model: ClubFeedHeaderViewModel,
) {
    suspend operator fun invoke(error: Throwable) {
        intent.reduce { LoadTeaserErrorReducer(model, error).invoke(this) }
    }
}
