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
import com.valvorix.core.core_network.fragment.MatchFragment
import com.valvorix.core.core_network.fragment.MatchInfoFragment
import com.valvorix.core.core_network.fragment.PlayerFragment
import com.valvorix.core.core_network.fragment.TeamFragment

class MatchDataMapper(
    private val commonMapper: CommonMapper,
    private val playersMapper: PlayersMapper,
    private val dateFormat: DateFormat2,
    private val matchEventsMapper: CoreNetworkMapper,
) {

    private fun mapMatchInfo(matchInfo: MatchInfoFragment?): MatchSquadCoachModel? {
        // A null match info maps to null, not to an empty coach model.
        return matchInfo?.let { nonNullMatchInfo ->
            MatchSquadCoachModel(
                countryId = nonNullMatchInfo.id,
                countryName = nonNullMatchInfo.team?.name.orEmpty(),
                countryScore = nonNullMatchInfo.team?.details?.score?.value?.toString()
                    ?: nonNullMatchInfo.team?.details?.stats?.player?.name?.text.orEmpty(),
                countryCoachName = commonMapper.mapPlayerName(nonNullMatchInfo.team?.details),
                playerName = PlayerName(
                    firstName = nonNullMatchInfo.firstName,
                    firstNameShort = nonNullMatchInfo.secondName,
                    lastName = nonNullMatchInfo.lastName
                ),
                teamGoalScorers = nonNullMatchInfo.events?.map { al ->
                    al.player.firstName
                }.orEmpty()
            )
        }
    }

    private fun mapScore(
        lineupScore: LineupsFragment.LineupScoreHolder?,
    ) =
        lineupScore?.let { score ->
            MatchScore(
                scoreHome = score.score.first,
                scoreAway = score.score.second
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
        // When there is no match fragment, the result is an empty string, which makes mapTeamData
        // return null.
        return when {
            statMatch?.data?.isStarted == true -> {
                val matchTeamsData = statMatch.data?.teams
                // Only the home side's team reference id is compared. Any other team, including
                // one that matches neither side, gets the away side's name.
                if (matchTeamsData?.home?.teamRef?.id == teamData.id) {
                    matchTeamsData?.home?.teamName?.text
                } else {
                    matchTeamsData?.away?.name?.text
                }
            }

            // A match that exists but has not started yields its status text. If that text is
            // null, the result is an empty string.
            statMatch != null -> statMatch.status?.text
            else -> null
        } ?: ""
    }

    private fun mapPlayers(
        players: List<LineupsFragment.LineupPlayerHolder>?,
    ) =
        players?.map { player ->
            val playerData = player.player
            // Every player built from the starting-players list is flagged as coming from the
            // starting players.
            MatchSquadLineUpPlayerModel(
                playerId = playerData.id,
                playerImgUrl = playerData.team?.name.orEmpty(),
                teamScore = playerData.team?.details?.score?.value?.toString()
                    ?: playerData.team?.details?.stats?.player?.name?.text.orEmpty(),
                playerName = PlayerName(
                    firstName = playerData.firstName,
                    firstNameShort = playerData.middleName,
                    lastName = playerData.lastName
                ),
                teamCoachName = commonMapper.mapPlayerName(playerData.team?.details),
                nationalities = mapStats(playerData.stats),
                shirtNumber = playerData.number,
                lineupPosition = playersMapper.mapPosition(player.position),
                isFromStartingPlayers = true
            )
        }

    private fun mapStats(stats: List<PlayerFragment.PlayerStatHolder>?): List<MatchSquadPlayerNationality> {
        // A null stats list gives an empty nationality list, so callers never receive null.
        return stats?.map { stat ->
            MatchSquadPlayerNationality(
                name = stat.countryName,
                urlImage = stat.flag.url
            )
        } ?: emptyList()
    }

    private fun mapTeamGroups(
        groups: List<LineupsFragment.LineupGroupHolder>,
    ): List<MatchSquadPlayerStatGroupModel> {
        val list = mutableListOf<MatchSquadPlayerStatGroupModel>()
        groups.forEach { lineupGroupHolder ->
            list.add(
                MatchSquadPlayerStatGroupModel(
                    title = lineupGroupHolder.nameHolder?.text ?: "",
                    items = mutableListOf<MatchSquadPlayerStatItemModel>().apply {
                        lineupGroupHolder.items.forEach { lineupItemHolder ->
                            this.add(
                                MatchSquadPlayerStatItemModel(
                                    id = lineupItemHolder.name,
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

    private fun mapEvents(
        events: List<LineupsFragment.LineupEventHolder>?,
        entries: List<LineupsFragment.LineupEntryHolder>,
    ) =
        events?.mapNotNull { eventHolder ->
            val player = eventHolder.player
            player?.let {
                MatchSquadPlayerSubstitutionsModel(
                    id = it.name,
                    playerName = PlayerName(
                        firstName = player.firstName,
                        firstNameShort = player.secondName,
                        lastName = player.lastName
                    ),
                    playerImgUrl = commonMapper.mapPlayerName(it.playerRef?.details),
                    position = entries.find { entry ->
                        entry.playerRef?.player?.id == it.name
                    }?.name.orEmpty()

                )
            }
        }


    /**
     * Returns null when the lineups or their entries are null. Entries without a player reference
     * are skipped.
     */
    private fun mapLineups(
        lineups: LineupsFragment?,
    ) =
        lineups?.entries?.let { entries ->
            val list = entries.mapNotNull { entryHolder ->
                val teamsEntryHolder = entryHolder
                val playerData = teamsEntryHolder.playerRef?.player
                playerData?.let {
                    // The full entries list is passed so each substitution can look up the
                    // position of the player it refers to.
                    val events = mapEvents(teamsEntryHolder.events, entries)
                    MatchSquadLineUpPlayerModel(
                        playerId = playerData.id,
                        playerImgUrl = playerData.team?.name.orEmpty(),
                        teamScore = playerData.team?.details?.score?.value?.toString()
                            ?: playerData.team?.details?.stats?.player?.name?.text.orEmpty(),
                        playerName = PlayerName(
                            firstName = playerData.firstName,
                            firstNameShort = playerData.middleName,
                            lastName = playerData.lastName
                        ),
                        teamCoachName = commonMapper.mapPlayerName(playerData.team?.details),
                        substitutions = events ?: emptyList(),
                        score = mapScore(teamsEntryHolder.score),
                        shirtNumber = playerData.number,
                        position = teamsEntryHolder.name,
                        lineupPosition = playersMapper.mapPositionOfPlayer(teamsEntryHolder.positionCode),
                        nationalities = mapStats(playerData.stats),
                        isStarting = teamsEntryHolder.isStarting,
                        isSubstitute = teamsEntryHolder.isSubstitute,
                        teamStats = mapTeamGroups(teamsEntryHolder.groups)
                    )
                }
            }
            // keep only the first entry for each player
            list.distinctBy { it.playerId }
        }


    /**
     * Returns null when the team fragment is null or the extracted name is empty. Either case
     * makes mapMatch return null.
     */
    private fun mapTeamData(
        teamFragment: TeamFragment?,
        statMatchFragment: MatchFragment?,
    ): MatchSquadTeamModel? =
        teamFragment?.let { teamData ->
            val lineups =
                mapLineups(statMatchFragment?.data?.lineups)
            // Starting players are mapped separately from the lineup entries. They are not
            // deduplicated against them.
            val players = mapPlayers(statMatchFragment?.data?.lineups?.startingPlayers)
            extractTeamName(statMatchFragment, teamData)
                .takeIf { it.isNotEmpty() }
                ?.let { teamName ->
                    MatchSquadTeamModel(
                        teamId = teamData.nameHolder?.id ?: teamData.id,
                        teamImgUrl = teamData.logo.url,
                        teamName = commonMapper.resolveTeamName(teamData.nameHolder?.details, teamData.name),
                        matchInfo = mapMatchInfo(statMatchFragment?.data?.info?.matchInfo),
                        lineUps = lineups,
                        lineUpStartingPlayers = players,
                        timerText = teamName
                    )
                }
        }

    fun mapMatch(
        homeMatchInfo: MatchFragment?,
        awayMatchInfo: MatchFragment?,
        homeTeamInfo: TeamFragment?,
        awayTeamInfo: TeamFragment?,
        date: Int,
        matchEvents: MatchEventsFragment,
    ): MatchLineUpData? {
        // If either team maps to null, the whole result is null. isStarted is read only from the
        // home fragment and defaults to false.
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
