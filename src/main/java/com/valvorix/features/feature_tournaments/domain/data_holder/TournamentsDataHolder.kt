/*
 * Holds the recommended tournaments and countries that the pages share.
 */
package com.valvorix.features.feature_tournaments.domain.data_holder

import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments

/**
 * What one page of the tournaments screen loaded, kept for the other pages while the screen lives.
 */
class TournamentsDataHolder {
    /**
     * Null until a page stores what it loaded.
     */
    var recommended: RecommendedTournaments? = null
    var countries: List<Team.Country>? = null
}
