/*
 * Builds the lineup data for one match from a squad fragment and a team-info fragment for each
 * side, plus the match events. mapMatch calls mapTeamData once per side. That method maps the full
 * lineup entries through mapLineups and falls back to the starting players from mapPlayers when
 * entries are absent. It also attaches the coach model from mapMatchInfo and uses extractTeamName
 * as formationName. If either side yields no team model, no lineup data is produced. Name,
 * position and event mapping are handed to the injected mappers.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.MatchScore
import com.valvorix.common.common_models.domain.match_new.MatchLineUpData
import com.valvorix.common.common_models.domain.match_new.MatchSquadCoachModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadLineUpPlayerModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayerNationality
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayerStatGroupModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayerStatItemModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayerSubstitutionsModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadTeamModel
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.core.core_network.fragment.LineupsFragment
import com.valvorix.core.core_network.fragment.MatchEventsFragment
import com.valvorix.core.core_network.fragment.MatchSquadTeamFragment as MatchFragment
import com.valvorix.core.core_network.fragment.MatchInfoFragment
import com.valvorix.core.core_network.fragment.PlayerFragment
import com.valvorix.core.core_network.fragment.MatchTeamInfoFragment as TeamFragment

class MatchDataMapper(
    private val commonMapper: CommonMapper,
    private val playersMapper: PlayersMapper,
    private val dateFormat: DateFormat2,
    private val matchEventsMapper: CoreNetworkMapper,
) {

    /**
     * Null info gives a null coach. tagId takes the score value as text when present, then the
     * nested stat player name, and otherwise "". Each event adds one nationality built from its
     * player's first name and flag, with the flag defaulting to "".
     */
    private fun mapMatchInfo(matchInfo: MatchInfoFragment?): MatchSquadCoachModel? {
        return matchInfo?.let { nonNullMatchInfo ->
            MatchSquadCoachModel(
                id = nonNullMatchInfo.id,
                image = nonNullMatchInfo.team?.name.orEmpty(),
                tagId = nonNullMatchInfo.team?.details?.score?.value?.toString()
                    ?: nonNullMatchInfo.team?.details?.stats?.player?.name?.text.orEmpty(),
                nameFromTag = commonMapper.mapPlayerName(nonNullMatchInfo.team?.details),
                nameFromStat = PlayerName(
                    firstName = nonNullMatchInfo.firstName.orEmpty(),
                    shortName = nonNullMatchInfo.secondName.orEmpty(),
                    lastName = nonNullMatchInfo.lastName.orEmpty()
                ),
                nationalities = nonNullMatchInfo.events?.map { al ->
                    MatchSquadPlayerNationality(al.player.firstName, al.player.flag.orEmpty())
                }.orEmpty()
            )
        }
    }

    /**
     * A null holder gives null; otherwise the pair's first and second become the MatchScore, which
     * mapLineups stores as playerCoordinates.
     */
    private fun mapScore(
        lineupScore: LineupsFragment.LineupScoreHolder?,
    ) =
        lineupScore?.let { score ->
            MatchScore(
                score.score.first,
                score.score.second
            )
        }


    /**
     * If the match has started, returns the name of the side (home or away) that is the given team:
     * the home side's name when its team id equals the team's id, otherwise the away side's name.
     * If the match has not started, returns the match status text.
     */
    private fun extractTeamName(
        statMatch: MatchFragment?,
        teamData: TeamFragment,
    ): String {
        return when {
            statMatch?.data?.isStarted == true -> {
                val matchTeamsData = statMatch.data?.teams
                // The home side's teamRef id is compared with the given team's id. Any mismatch,
                // including a missing home ref, selects the away side's name.
                if (matchTeamsData?.home?.teamRef?.id == teamData.id) {
                    matchTeamsData?.home?.teamName?.text
                } else {
                    matchTeamsData?.away?.name?.text
                }
            }

            // Reached when the match has not started. A null fragment or null text ends as "",
            // which makes mapTeamData drop the side.
            statMatch != null -> statMatch.status?.text
            else -> null
        } ?: ""
    }

    /**
     * Fallback used when lineup entries are absent. Every player is marked as starting, and no
     * substitutions, coordinates or match stats are passed. Null input gives null.
     */
    private fun mapPlayers(
        players: List<LineupsFragment.LineupPlayerHolder>?,
    ) =
        players?.map { player ->
            val playerData = player.player
            MatchSquadLineUpPlayerModel(
                id = playerData.id,
                image = playerData.team?.name.orEmpty(),
                tagId = playerData.team?.details?.score?.value?.toString()
                    ?: playerData.team?.details?.stats?.player?.name?.text.orEmpty(),
                nameFromStat = PlayerName(
                    firstName = playerData.firstName.orEmpty(),
                    shortName = playerData.middleName.orEmpty(),
                    lastName = playerData.lastName.orEmpty()
                ),
                nameFromTag = commonMapper.mapPlayerName(playerData.team?.details),
                nationalities = mapStats(playerData.stats),
                playerNumber = playerData.number,
                playersPosition = playersMapper.mapPosition(player.position),
                isStartingLineUp = true,
                dateOfBirth = playerData.dateOfBirth.orEmpty()
            )
        }

    /**
     * Null stats give an empty list. Each stat yields one nationality from its country name and
     * flag URL, in input order.
     */
    private fun mapStats(stats: List<PlayerFragment.PlayerStatHolder>?): List<MatchSquadPlayerNationality> {
        return stats?.map { stat ->
            MatchSquadPlayerNationality(
                countryName = stat.countryName,
                countryFlag = stat.flag.url
            )
        } ?: emptyList()
    }

    /**
     * Produces one group model per holder, in input order. A missing name becomes "", and each
     * item keeps its name and value as given.
     */
    private fun mapTeamGroups(
        groups: List<LineupsFragment.LineupGroupHolder>,
    ): List<MatchSquadPlayerStatGroupModel> {
        val list = mutableListOf<MatchSquadPlayerStatGroupModel>()
        groups.forEach { lineupGroupHolder ->
            list.add(
                MatchSquadPlayerStatGroupModel(
                    logo = lineupGroupHolder.nameHolder?.text ?: "",
                    stats = mutableListOf<MatchSquadPlayerStatItemModel>().apply {
                        lineupGroupHolder.items.forEach { lineupItemHolder ->
                            this.add(
                                MatchSquadPlayerStatItemModel(
                                    name = lineupItemHolder.name,
                                    value = lineupItemHolder.value
                                )
                            )
                        }
                    }
                )
            )
        }
        return list
    }

    /**
     * Events without a player are skipped. The jersey number comes from a linear search over all
     * lineup entries for one whose player id equals the event player's name; no match gives "".
     * Null events give null, which mapLineups turns into an empty list.
     */
    private fun mapEvents(
        events: List<LineupsFragment.LineupEventHolder>?,
        entries: List<LineupsFragment.LineupEntryHolder>,
    ) =
        events?.mapNotNull { eventHolder ->
            val player = eventHolder.player
            player?.let {
                MatchSquadPlayerSubstitutionsModel(
                    id = it.name,
                    nameFromStat = PlayerName(
                        firstName = player.firstName.orEmpty(),
                        shortName = player.secondName.orEmpty(),
                        lastName = player.lastName.orEmpty()
                    ),
                    nameFromTag = commonMapper.mapPlayerName(it.playerRef?.details),
                    jerseyNumber = entries.find { entry ->
                        entry.playerRef?.player?.id == it.name
                    }?.name.orEmpty()

                )
            }
        }


    /**
     * Null lineups or null entries give null, which lets mapTeamData fall back to the starting
     * players. An empty entries list gives an empty list, so no fallback happens in that case.
     * Entries without player data are skipped.
     */
    private fun mapLineups(
        lineups: LineupsFragment?,
    ) =
        lineups?.entries?.let { entries ->
            val list = entries.mapNotNull { entryHolder ->
                val teamsEntryHolder = entryHolder
                val playerData = teamsEntryHolder.playerRef?.player
                playerData?.let {
                    // All entries are passed so each event can look up a jersey number across the
                    // whole lineup, not only within this entry.
                    val events = mapEvents(teamsEntryHolder.events, entries)
                    MatchSquadLineUpPlayerModel(
                        id = playerData.id,
                        image = playerData.team?.name.orEmpty(),
                        tagId = playerData.team?.details?.score?.value?.toString()
                            ?: playerData.team?.details?.stats?.player?.name?.text.orEmpty(),
                        nameFromStat = PlayerName(
                            firstName = playerData.firstName.orEmpty(),
                            shortName = playerData.middleName.orEmpty(),
                            lastName = playerData.lastName.orEmpty()
                        ),
                        nameFromTag = commonMapper.mapPlayerName(playerData.team?.details),
                        substitutionPlayerOut = events ?: emptyList(),
                        playerCoordinates = mapScore(teamsEntryHolder.score),
                        playerNumber = playerData.number,
                        playersPosition = playersMapper.mapPositionOfPlayer(teamsEntryHolder.positionCode),
                        nationalities = mapStats(playerData.stats),
                        isStartingLineUp = teamsEntryHolder.isStarting,
                        matchStats = mapTeamGroups(teamsEntryHolder.groups),
                        dateOfBirth = playerData.dateOfBirth.orEmpty()
                    )
                }
            }
            // keep only the first entry for each player
            list.distinctBy { it.id }
        }


    /**
     * A null team fragment gives null. Both lineup sources are mapped before the name check, and
     * the side becomes null when extractTeamName returns "". The id prefers the name holder's id
     * over the team id, and lineUp may be null when both sources are null.
     */
    private fun mapTeamData(
        teamFragment: TeamFragment?,
        statMatchFragment: MatchFragment?,
    ): MatchSquadTeamModel? =
        teamFragment?.let { teamData ->
            val lineups =
                mapLineups(statMatchFragment?.data?.lineups)
            val players = mapPlayers(statMatchFragment?.data?.lineups?.startingPlayers)
            extractTeamName(statMatchFragment, teamData)
                .takeIf { it.isNotEmpty() }
                ?.let { teamName ->
                    MatchSquadTeamModel(
                        id = teamData.nameHolder?.id ?: teamData.id,
                        logo = teamData.logo.url,
                        name = commonMapper.resolveTeamName(teamData.nameHolder?.details, teamData.name),
                        coach = mapMatchInfo(statMatchFragment?.data?.info?.matchInfo),
                        lineUp = lineups ?: players,
                        formationName = teamName
                    )
                }
        }

    /**
     * Returns null when either side maps to null. The ?: return null on each argument exits before
     * MatchLineUpData is built, and the home side is checked first. isStarted reads only the home
     * fragment and defaults to false.
     */
    fun mapMatch(
        homeMatchInfo: MatchFragment?,
        awayMatchInfo: MatchFragment?,
        homeTeamInfo: TeamFragment?,
        awayTeamInfo: TeamFragment?,
        date: Int,
        matchEvents: MatchEventsFragment,
    ): MatchLineUpData? {
        // The match events are mapped only after both sides have produced a team model.
        return MatchLineUpData(
            isStarted = homeMatchInfo?.data?.isStarted ?: false,
            date = date,
            homeTeam = mapTeamData(
                teamFragment = homeTeamInfo,
                statMatchFragment = homeMatchInfo,
            ) ?: return null,
            awayTeam = mapTeamData(
                teamFragment = awayTeamInfo,
                statMatchFragment = awayMatchInfo,
            ) ?: return null,
            matchEvents = matchEventsMapper.mapMatchEvents(matchEvents)
        )
    }
}
