/*
 * Opens a team's tag screen through the view model's tag navigator, passing the team's id, name,
 * logo and sport.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.table.TableTeam

/**
 * The tag type is a fixed literal, so every team opened here is sent with the same type.
 */
internal fun openTeamTag(viewModel: TableViewModel, team: TableTeam) =
    viewModel.tagNavigator.open(
        tagId = team.id,
        tagType = "FOOTBALL_TEAM",
        tagName = team.name,
        tagLogo = team.logo,
        sport = team.sport,
    )
