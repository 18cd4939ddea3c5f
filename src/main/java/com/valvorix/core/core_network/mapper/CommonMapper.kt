/*
 * Holds stateless rules that the other mappers share: choosing a name from two sources, splitting
 * a person tag into name parts, turning the schema's MatchStatus into the app's MatchState, and
 * matching a format string. Null or blank input falls back to a default. In getPlayerName, a blank
 * tag name counts as absent, e.g. "  " with shortName "Li" gives "Li". mapStatus builds on
 * mapMatchState.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.tags.TournamentCompetitionFormat
import com.valvorix.core.core_network.fragment.PlayerDetailsFragment
import com.valvorix.core.core_network.fragment.TagPersonInfoFragment
import com.valvorix.core.core_network.type.MatchStatus

/**
 * Mapping rules shared by the other mappers: names, match states and tournament formats.
 */
class CommonMapper {

    /**
     * The name from the person tag wins; without one, the short name from the statistics feed.
     */
    fun getPlayerName(name: String?, shortName: String): String =
        name?.takeIf { it.isNotBlank() } ?: shortName

    /**
     * The name parts of a person tag; a missing tag gives an empty name. Name values that are not
     * text count as missing.
     */
    fun getPlayer(fragment: TagPersonInfoFragment?): PlayerName =
        PlayerName(
            firstName = fragment?.firstName?.value as? String ?: "",
            lastName = fragment?.lastName?.value as? String ?: "",
            shortName = fragment?.name?.value as? String ?: "",
        )

    /**
     * Each part falls back to an empty string when anything on its path is null, e.g. details with
     * null stats still keep first and last names but get an empty shortName.
     */
    fun mapPlayerName(details: PlayerDetailsFragment?): PlayerName =
        PlayerName(
            firstName = details?.firstName.orEmpty(),
            lastName = details?.lastName.orEmpty(),
            shortName = details?.stats?.player?.name?.text.orEmpty(),
        )

    /**
     * A non-blank name from the team's details replaces the name from the statistics feed.
     */
    fun resolveTeamName(details: PlayerDetailsFragment?, name: String): String =
        details?.stats?.player?.name?.text?.takeIf { it.isNotBlank() } ?: name

    /**
     * There is no else branch, so a value added to MatchStatus stops this from compiling until it
     * is mapped here.
     */
    fun mapMatchState(status: MatchStatus?): MatchState =
        when (status) {
            MatchStatus.NOT_STARTED -> MatchState.MATCH_NOT_STARTED
            MatchStatus.LIVE -> MatchState.MATCH_LIVE
            MatchStatus.POSTPONED -> MatchState.MATCH_POSTPONED
            MatchStatus.DELAYED, MatchStatus.START_DELAYED -> MatchState.MATCH_DELAYED
            // The schema spells cancelled both ways; both are the same state.
            MatchStatus.CANCELED, MatchStatus.CANCELLED -> MatchState.MATCH_CANCELED
            MatchStatus.ENDED, MatchStatus.CLOSED -> MatchState.MATCH_ENDED
            MatchStatus.ABANDONED -> MatchState.MATCH_ABANDONED
            // These give UNKNOWN, but mapStatus checks null first, e.g. a null status with
            // scheduledAt 1200 gives MATCH_NOT_STARTED, while without a time it gives UNKNOWN.
            MatchStatus.UNDEFINED, MatchStatus.UNKNOWN__, null -> MatchState.UNKNOWN
        }

    /**
     * A match without a status that has a start time has not started yet.
     */
    fun mapStatus(status: MatchStatus?, scheduledAt: Int?): MatchState =
        if (status == null && scheduledAt != null) MatchState.MATCH_NOT_STARTED else mapMatchState(status)

    /**
     * Takes the first entry whose name equals the text ignoring case, so lower-case text still
     * matches. equals with a null format is false, so null falls to UNKNOWN.
     */
    fun mapCompetitionFormat(format: String?): TournamentCompetitionFormat =
        TournamentCompetitionFormat.entries.find { it.name.equals(format, ignoreCase = true) }
            ?: TournamentCompetitionFormat.UNKNOWN
}
