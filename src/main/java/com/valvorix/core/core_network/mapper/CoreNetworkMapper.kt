/*
 * Converts match-event items from a statistics network response into domain match events, and
 * wraps them with team names into a MatchEventsData summary. mapMatchEvents and the
 * mapTimelineEvents extension look at each item's timeline type and hand it to a private per-event
 * mapper. That mapper returns null when a required field is missing, so mapNotNull drops the item.
 * Every created event gets a fresh random UUID, so ids differ each time the same data is mapped.
 * Player names and full player records come from the injected CommonMapper, short names from
 * mapPlayer, and the home or away side from toTeamSide.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.CardEvent
import com.valvorix.common.common_models.domain.match.match_events.GoalEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEndEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchStartEvent
import com.valvorix.common.common_models.domain.match.match_events.OtherEvent
import com.valvorix.common.common_models.domain.match.match_events.PenaltyShootoutEvent
import com.valvorix.common.common_models.domain.match.match_events.SubstitutionEvent
import com.valvorix.common.common_models.domain.match.match_events.BreakEvent
import com.valvorix.common.common_models.domain.match.match_events.SubstitutionPlayer
import com.valvorix.common.common_models.domain.match_new.MatchEventsData
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent
import com.valvorix.core.core_network.fragment.GoalFragment
import com.valvorix.core.core_network.fragment.MatchEventsFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.PenaltyShootoutFragment
import com.valvorix.core.core_network.fragment.RedCardFragment
import com.valvorix.core.core_network.fragment.StatPlayerFragment
import com.valvorix.core.core_network.fragment.SubstitutionFragment
import com.valvorix.core.core_network.fragment.TeamFragment2
import com.valvorix.core.core_network.fragment.TimelineEventsFragment
import com.valvorix.core.core_network.fragment.YellowCardFragment
import com.valvorix.core.core_network.fragment.YellowRedCardFragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatEnumTypeTimeline
import com.valvorix.core.core_network.type.StatPenaltyShootoutStatus
import java.util.UUID

/**
 * Holds only the CommonMapper, which supplies player names and full player records; no other state
 * is kept between calls.
 */
class CoreNetworkMapper(
    private val commonMapper: CommonMapper
) {

    /**
     * Reads the home name from the given team's own nested match.teams data, giving an empty
     * string when any link on that path is null; mapMatch passes the home team here.
     */
    private fun getTeamName(team: TeamFragment2?): String =
        team?.match?.teams?.home?.name.orEmpty()

    /**
     * Reads the away short name from the given team's nested match.teams data, empty when any link
     * is null; mapMatch passes the away team here.
     */
    private fun getTeamShortName(team: TeamFragment2?): String =
        team?.match?.teams?.away?.shortName.orEmpty()

    /**
     * Returns null when the fragment, scorer, minute or team is null. The goal.type string sets
     * the flags: "own_goal" sets isOwnGoal, "penalty" sets isPenalty, and any other value leaves
     * both false. A missing assist gives an empty PlayerName, a missing scorer tag gives an empty
     * playerTagId, and minuteAdded falls back to 0.
     */
    private fun mapGoalEvent(goal: GoalFragment?): GoalEvent? {
        goal?.let {
            // Once this check passes, scorer, minute and team are read as non-null in the
            // constructor below.
            if (goal.scorer == null || goal.minute == null || goal.team == null) return null
            return GoalEvent(
                id = UUID.randomUUID().toString(),
                assistPlayerShortInfo = goal.assist?.let { mapPlayer(it.player) } ?: PlayerName(),
                playerName = commonMapper.getPlayerName(
                    name = goal.scorer.player.tag?.fragment?.name?.value as? String,
                    shortName = goal.scorer.player.displayName.value
                ),
                minute = goal.minute,
                side = toTeamSide(goal.team),
                playerId = goal.scorer.player.id,
                playerTagId = goal.scorer.player.tag?.id ?: "",
                isOwnGoal = goal.type == "own_goal",
                isPenalty = goal.type == "penalty",
                minuteAdded = goal.assistMinute ?: 0,
                playerFullInfo = commonMapper.getPlayer(goal.scorer.player.tag?.fragment),
                playerShortInfo = mapPlayer(goal.scorer.player),
                assistPlayerFullInfo = commonMapper.getPlayer(goal.assist?.player?.tag?.fragment)
            )
        }
        return null
    }

    /**
     * Returns null for a missing player, status or team, and also for NOT_TAKEN_YET, so kicks not
     * yet taken produce no event. isSuccessful is true only for SCORED, and ordinalNumber is 0
     * when order is null. Unlike the card and goal mappers, playerName is the raw display name,
     * not one built by commonMapper.
     */
    private fun mapPenaltyShootoutEvent(penalty: PenaltyShootoutFragment?): PenaltyShootoutEvent? {
        penalty?.let {
            if (
                penalty.player == null ||
                penalty.status == null ||
                penalty.team == null ||
                penalty.status == StatPenaltyShootoutStatus.NOT_TAKEN_YET
            ) return null
            return PenaltyShootoutEvent(
                id = UUID.randomUUID().toString(),
                side = toTeamSide(penalty.team),
                isSuccessful = penalty.status == StatPenaltyShootoutStatus.SCORED,
                ordinalNumber = penalty.order ?: 0,
                playerId = penalty.player.player.id,
                playerTagId = penalty.player.player.tag?.id ?: "",
                playerName = penalty.player.player.displayName.value,
                playerFullInfo = commonMapper.getPlayer(penalty.player.player.tag?.fragment),
                playerShortInfo = mapPlayer(penalty.player.player),
            )
        }
        return null
    }

    /**
     * Produces a PlayerCard.RED CardEvent, or null when the player wrapper, its inner player, the
     * team or the minute is missing. The name passes the tag's name value only when it is a String
     * (the as? cast yields null otherwise) together with the display name.
     */
    private fun mapRedCardEvent(redCard: RedCardFragment?): CardEvent? {
        redCard?.let {
            if (redCard.player?.player == null || redCard.team == null || redCard.minute == null) return null
            return CardEvent(
                id = UUID.randomUUID().toString(),
                playerName = commonMapper.getPlayerName(
                    name = redCard.player.player.tag?.fragment?.name?.value as? String,
                    shortName = redCard.player.player.displayName.value
                ),
                minute = redCard.minute,
                type = PlayerCard.RED,
                side = toTeamSide(redCard.team),
                playerId = redCard.player.player.id,
                playerTagId = redCard.player.player.tag?.id ?: "",
                playerFullInfo = commonMapper.getPlayer(redCard.player.player.tag?.fragment),
                playerShortInfo = mapPlayer(redCard.player.player)
            )
        }
        return null
    }

    /**
     * Returns null when either player, the team or the minute is missing, or when both players map
     * to empty info. The minute and side come from the substitution itself.
     */
    private fun mapSubstitutionEvent(substitution: SubstitutionFragment?): SubstitutionEvent? {
        substitution?.let {
            if (
                substitution.outPlayer == null ||
                substitution.inPlayer == null ||
                substitution.team == null ||
                substitution.minute == null
            ) return null
            // Both SubstitutionPlayer values are built before the emptiness check, because that
            // check reads their mapped short and full info.
            val inPlayer = SubstitutionPlayer(
                playerId = substitution.inPlayer.player.id,
                playerTagId = substitution.inPlayer.player.tag?.id ?: "",
                playerShortInfo = mapPlayer(substitution.inPlayer.player),
                playerFullInfo = commonMapper.getPlayer(substitution.inPlayer.player.tag?.fragment)
            )
            val outPlayer = SubstitutionPlayer(
                playerId = substitution.outPlayer.player.id,
                playerTagId = substitution.outPlayer.player.tag?.id ?: "",
                playerShortInfo = mapPlayer(substitution.outPlayer.player),
                playerFullInfo = commonMapper.getPlayer(substitution.outPlayer.player.tag?.fragment)
            )
            // Skip substitutions in which neither player carries any info
            if (
                inPlayer.playerShortInfo.isEmpty() && inPlayer.playerFullInfo.isEmpty() &&
                outPlayer.playerFullInfo.isEmpty() && outPlayer.playerShortInfo.isEmpty()
            ) return null
            // mainPlayerName is taken from the outgoing player, not the incoming one.
            return SubstitutionEvent(
                id = UUID.randomUUID().toString(),
                mainPlayerName = commonMapper.getPlayerName(
                    name = substitution.outPlayer.player.tag?.fragment?.name?.value as? String,
                    shortName = substitution.outPlayer.player.displayName.value
                ),
                minute = substitution.minute,
                side = toTeamSide(substitution.team),
                inPlayer = inPlayer,
                outPlayer = outPlayer
            )
        }
        return null
    }

    /**
     * Same rules as the red-card mapper, but the card type is PlayerCard.YELLOW.
     */
    private fun mapYellowCardEvent(yellowCard: YellowCardFragment?): CardEvent? {
        yellowCard?.let {
            if (yellowCard.player?.player == null || yellowCard.team == null || yellowCard.minute == null) {
                return null
            }
            return CardEvent(
                id = UUID.randomUUID().toString(),
                playerName = commonMapper.getPlayerName(
                    name = yellowCard.player.player.tag?.fragment?.name?.value as? String,
                    shortName = yellowCard.player.player.displayName.value
                ),
                minute = yellowCard.minute,
                type = PlayerCard.YELLOW,
                side = toTeamSide(yellowCard.team),
                playerId = yellowCard.player.player.id,
                playerTagId = yellowCard.player.player.tag?.id ?: "",
                playerFullInfo = commonMapper.getPlayer(yellowCard.player.player.tag?.fragment),
                playerShortInfo = mapPlayer(yellowCard.player.player)
            )
        }
        return null
    }

    /**
     * Same null rules as the other card mappers, with type PlayerCard.RED_AFTER_YELLOW for a
     * second yellow that becomes a red.
     */
    private fun mapYellowRedCardEvent(yellowRedCard: YellowRedCardFragment?): CardEvent? {
        yellowRedCard?.let {
            if (
                yellowRedCard.player?.player == null ||
                yellowRedCard.team == null ||
                yellowRedCard.minute == null
            ) {
                return null
            }
            return CardEvent(
                id = UUID.randomUUID().toString(),
                playerName = commonMapper.getPlayerName(
                    name = yellowRedCard.player.player.tag?.fragment?.name?.value as? String,
                    shortName = yellowRedCard.player.player.displayName.value
                ),
                minute = yellowRedCard.minute,
                type = PlayerCard.RED_AFTER_YELLOW,
                side = toTeamSide(yellowRedCard.team),
                playerId = yellowRedCard.player.player.id,
                playerTagId = yellowRedCard.player.player.tag?.id ?: "",
                playerFullInfo = commonMapper.getPlayer(yellowRedCard.player.player.tag?.fragment),
                playerShortInfo = mapPlayer(yellowRedCard.player.player)
            )
        }
        return null
    }

    /**
     * Takes the Injury item directly rather than a fragment and returns an OtherEvent. It needs
     * the inner player, team and minute, and sets no playerTagId.
     */
    private fun mapInjuryEvent(injuryEvent: MatchEventsFragment.Injury?): OtherEvent? {
        injuryEvent?.let {
            if (
                injuryEvent.player?.player == null ||
                injuryEvent.team == null ||
                injuryEvent.minute == null
            ) return null
            return OtherEvent(
                id = UUID.randomUUID().toString(),
                playerName = commonMapper.getPlayerName(
                    name = injuryEvent.player.player.tag?.fragment?.name?.value as? String,
                    shortName = injuryEvent.player.player.displayName.value
                ),
                minute = injuryEvent.minute,
                side = toTeamSide(injuryEvent.team),
                playerId = injuryEvent.player.player.id,
                playerFullInfo = commonMapper.getPlayer(injuryEvent.player.player.tag?.fragment),
                playerShortInfo = mapPlayer(injuryEvent.player.player)
            )
        }
        return null
    }

    /**
     * Copies the first, last and short name of the statistics feed; a missing part stays empty.
     */
    fun mapPlayer(statPlayerFragment: StatPlayerFragment): PlayerName =
        PlayerName(
            firstName = statPlayerFragment.firstName.orEmpty(),
            lastName = statPlayerFragment.lastName.orEmpty(),
            shortName = statPlayerFragment.name.orEmpty()
        )

    /**
     * Yields null when mapMatchEvents finds no usable event, for example when all items are null,
     * of unknown type or incomplete. In that case no team field is read. isMatchProcess is true
     * only for MatchStatus.LIVE.
     */
    fun mapMatch(
        matchEvents: MatchEventsFragment,
        matchTeams: MatchTeamsFragment,
        matchStatus: MatchStatus,
    ): MatchEventsData? {
        val matchEventsList = mapMatchEvents(matchEvents)
        if (matchEventsList.isEmpty()) return null
        // The home name uses getTeamName, and the away short name uses getTeamShortName. The away
        // name and home short name are read inline from each team's nested match.teams. Each one
        // becomes an empty string when its path holds a null.
        return MatchEventsData(
            homeTeamName = getTeamName(matchTeams.home?.team),
            awayTeamName = matchTeams.away?.team?.match?.teams?.away?.name.orEmpty(),
            homeTeamShortName = matchTeams.home?.team?.match?.teams?.home?.shortName.orEmpty(),
            awayTeamShortName = getTeamShortName(matchTeams.away?.team),
            isMatchProcess = matchStatus == MatchStatus.LIVE,
            matchEvents = matchEventsList
        )
    }

    /**
     * Null items yield an empty list. Null items, unhandled timeline types and items whose mapper
     * returns null are dropped, and the order is kept. Example: [MATCH_STARTED, SCORE_CHANGE with
     * null minute, complete YELLOW_CARD] maps to [MatchStartEvent, CardEvent].
     */
    fun mapMatchEvents(matchEvents: MatchEventsFragment): List<MatchEvent> =
        matchEvents.items?.mapNotNull { item ->
            when (item?.timeline) {
                // Start, end and break events are never dropped; a missing text becomes an empty
                // string.
                StatEnumTypeTimeline.MATCH_STARTED -> MatchStartEvent(
                    id = UUID.randomUUID().toString(),
                    eventText = item.details?.start?.text.orEmpty()
                )

                StatEnumTypeTimeline.MATCH_ENDED -> MatchEndEvent(
                    id = UUID.randomUUID().toString(),
                    eventText = item.details?.end?.text.orEmpty()
                )

                StatEnumTypeTimeline.BREAK_START -> BreakEvent(
                    id = UUID.randomUUID().toString(),
                    eventText = item.details?.breakInfo?.text.orEmpty()
                )

                // A null details or fragment reaches the mapper as null, which returns null, so
                // the item is dropped.
                StatEnumTypeTimeline.PENALTY_SHOOTOUT -> mapPenaltyShootoutEvent(item.details?.penalty?.fragment)
                StatEnumTypeTimeline.RED_CARD -> mapRedCardEvent(item.details?.redCard?.fragment)
                StatEnumTypeTimeline.SCORE_CHANGE -> mapGoalEvent(item.details?.goal?.fragment)
                StatEnumTypeTimeline.SUBSTITUTION -> mapSubstitutionEvent(item.details?.substitution?.fragment)
                StatEnumTypeTimeline.YELLOW_CARD -> mapYellowCardEvent(item.details?.yellowCard?.fragment)
                StatEnumTypeTimeline.YELLOW_RED_CARD -> mapYellowRedCardEvent(item.details?.yellowRed?.fragment)
                StatEnumTypeTimeline.INJURY -> mapInjuryEvent(item.details?.injury)
                else -> null
            }
        }.orEmpty()

    /**
     * Handles only the six player-related timeline types. Start, end, break, injury and any other
     * type map to null and are dropped, and a null receiver gives an empty list. As a member
     * extension, it can only be called with a CoreNetworkMapper in scope, for example inside
     * with(mapper).
     */
    fun List<TimelineEventsFragment.Item?>?.mapTimelineEvents(): List<MatchEvent> =
        this?.mapNotNull { item ->
            when (item?.timeline) {
                StatEnumTypeTimeline.PENALTY_SHOOTOUT -> mapPenaltyShootoutEvent(item.details?.penalty?.fragment)
                StatEnumTypeTimeline.RED_CARD -> mapRedCardEvent(item.details?.redCard?.fragment)
                StatEnumTypeTimeline.SCORE_CHANGE -> mapGoalEvent(item.details?.goal?.fragment)
                StatEnumTypeTimeline.SUBSTITUTION -> mapSubstitutionEvent(item.details?.substitution?.fragment)
                StatEnumTypeTimeline.YELLOW_CARD -> mapYellowCardEvent(item.details?.yellowCard?.fragment)
                StatEnumTypeTimeline.YELLOW_RED_CARD -> mapYellowRedCardEvent(item.details?.yellowRed?.fragment)
                else -> null
            }
        }.orEmpty()

    /**
     * Matching ignores case: "home" and "HOME" give HOME. Every other string gives AWAY, including
     * an empty string or "home " with a trailing space.
     */
    fun toTeamSide(team: String): TeamSide =
        if (team.uppercase() == "HOME") TeamSide.HOME else TeamSide.AWAY
}
