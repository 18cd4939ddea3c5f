/*
 * Fetches a match's season id and standings from network sources and reshapes the standings
 * response into the MatchTableData domain model. Both requests run inside resultHandler.handle,
 * which returns an OperationResult. The season id is exposed as a separate call, so a caller such
 * as the interactor can resolve it first and then pass it to getMatchTableTabData.
 */
package com.valvorix.features.match.feature_match_table.data

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchTableData
import com.valvorix.common.common_models.domain.match_new.MatchTableData2
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_models.domain.table.TableRowInfo
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_models.domain.table.TableTeamData
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.models.match.MatchTableTabResponse
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_network.source.MatchSeasonNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_table.domain.MatchTableTabRepository

class MatchTableTabRepositoryImpl(
    private val resultHandler: ResultHandler,
    private val matchNetworkSource: MatchNetworkSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val matchSeasonNetworkSource: MatchSeasonNetworkSource,
) : MatchTableTabRepository {
    /**
     * Kept apart from the table request because the table call needs this season id as input.
     */
    override suspend fun getMatchSeasonId(matchId: String): OperationResult<String> =
        resultHandler.handle { matchSeasonNetworkSource.getMatchSeasonId(matchId = matchId) }

    /**
     * The season goes to the network source unchanged. The mapping to the domain model runs inside
     * the same handle block as the network call.
     */
    override suspend fun getMatchTableTabData(
        matchId: String,
        seasonId: String,
    ): OperationResult<MatchTableData> =
        resultHandler.handle {
            // The table is asked for by match; the tab knows no tournament id.
            matchNetworkSource.loadMatchTableTabData(
                matchId = matchId,
                tournamentId = "",
                season = seasonId
            ).toMatchTableData()
        }.onFailure { }

    // The server gives the total standings of the match's round as one table.
    private fun MatchTableTabResponse.toMatchTableData() = MatchTableData(
        tableData = MatchTableData2(
            table = rows.takeIf { it.isNotEmpty() }?.let {
                // An empty rows list gives table = null, not a table with no teams. Otherwise one
                // REGULAR stage holds a single group keyed by roundName, and the rows map one to
                // one in response order; for example, three rows give three TableTeamData entries.
                // matchTeamIds drops a null home or away id, so it holds zero, one or two ids.
                TableRow(
                    id = roundName,
                    name = tournamentName,
                    stageType = TableStageType.REGULAR,
                    tables = listOf(
                        TableRowInfo(
                            id = roundName,
                            name = roundName,
                            teams = it.map { row ->
                                TableTeamData(
                                    id = row.teamId,
                                    name = row.teamName,
                                    logo = row.teamLogo,
                                    position = row.rank,
                                    games = row.played,
                                    wins = row.win,
                                    draws = row.draw,
                                    losses = row.loss,
                                    goalsFor = row.goalsFor,
                                    goalsAgainst = row.goalsAgainst,
                                    points = row.points,
                                )
                            },
                        ),
                    ),
                )
            },
            matchTeamIds = listOfNotNull(homeTeamId, awayTeamId),
        ),
    )
}
