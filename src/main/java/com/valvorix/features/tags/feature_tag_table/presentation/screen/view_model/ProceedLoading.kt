/*
 * Applies loaded season data to the state, then loads the tag's table rows for the resulting home
 * season and tournament. It returns those rows to the caller.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.season.SeasonData
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun <SE : Any> Syntax<TagTableScreenState, SE>.proceedLoading(
    viewModel: TableViewModel,
    seasonData: SeasonData,
): List<TableRow> = run {
    // This reduce must run first, because the load below reads teamHomeSeasonOrFirst and
    // teamHomeTournamentOrFirst from the state it produces.
    reduce(SeasonLoadedReducer(viewModel, seasonData))
    // If the season or the tournament id is null, orEmpty replaces it before the call, so the load
    // is still made.
    viewModel.tableTeamUseCase.load(
        tagId = viewModel.args.tagObjectId,
        currentSeason = state.teamHomeSeasonOrFirst.orEmpty(),
        tournamentId = state.teamHomeTournamentOrFirst?.id.orEmpty(),
    )
}
