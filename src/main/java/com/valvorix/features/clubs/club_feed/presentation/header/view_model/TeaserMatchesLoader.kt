/*
 * Requests short teaser matches for the view model's tagId through its interactor and returns the
 * result exactly as the interactor yields it.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch

internal class TeaserMatchesLoader(
    private val viewModel: ClubFeedHeaderViewModel,
) {
    suspend operator fun invoke(favoriteMatches: List<FavoriteMatch>) =

        viewModel.getTeamShortTeaserMatchesInteractor.execute(viewModel.tagId)
}
