/*
 * Helpers that pick the matches of a round to show and turn a sport id string into a Sport model.
 */
package com.valvorix.core.core_network.extensions

import com.valvorix.common.common_models.domain.Sport
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_network.fragment.MatchDetailsFragment
import com.valvorix.core.core_network.fragment.RoundFragment
import com.valvorix.core.core_network.type.SportID

/**
 * A null fragment or null roundMatches yields an empty list. A match whose matchPeriodScores or
 * items is null is kept.
 */
fun getMatchesWithPeriodScores(bracketFragment: RoundFragment?): List<MatchDetailsFragment> =
    bracketFragment
        ?.roundMatches
        ?.map { it.matchDetailsFragment }
        // A match is dropped only when its score list is present but empty.
        ?.filter { it.matchPeriodScores?.periodScores?.items?.isNotEmpty() ?: true }
        ?: emptyList()

fun String.toSportModel(): Sport =
    if (this.isEmpty()) {
        Sport.empty()
    } else {
        try {
            // For example, "football" becomes FOOTBALL, giving a Sport whose third argument is
            // true. A name that no SportID matches throws, and the error is logged before
            // Sport.empty() is returned.
            val type = SportID.valueOf(this.uppercase())
            Sport(type.name, type.name, type == SportID.FOOTBALL)
        } catch (e: Exception) {
            Logger.logError(e)
            Sport.empty()
        }
    }
