/*
 * Declares the tournaments screen's page types and the row models a page list holds.
 */
package com.valvorix.features.feature_tournaments.presentation.model

import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_models.domain.team.Team

/** The pages of the tournaments screen: club tournaments and national-team tournaments. */
enum class TournamentsPageType {
    /**
     * The entry order sets the order of the screen's tabs and pages.
     */
    CLUBS,
    NATIONAL_TEAMS,
}

/** The page while it loads. */
data object TournamentsLoadingItem

/** The page when it has nothing to list. */
data object TournamentsEmptyItem

/** A titled group of rows. */
data class TournamentsSectionItem(val title: String)

/**
 * A tournament row.
 */
data class TournamentItem(val tournament: Tournament)

/**
 * A country row; the mapper puts these under the countries title.
 */
data class TournamentsCountryItem(val country: Team.Country)
