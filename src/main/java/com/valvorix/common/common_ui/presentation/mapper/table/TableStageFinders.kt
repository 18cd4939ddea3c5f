/*
 * Picks the stage a table opens on and fills in the filters for it. The tournament finder keeps
 * the filters' own group and round when the stage has them. The team finder ignores them and uses
 * the team's group and the last round it appears in. Both copy the filters with the stage id set,
 * and both return null when no stage is given.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import com.valvorix.common.common_models.domain.match_new.MatchTableDetails
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_models.domain.table.TableRowInfo
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersState

/**
 * What a tournament's table shows first: its last stage, and there the chosen group and round
 * when the stage has them, else its first group and its last round. Null filters for no stage.
 */
class TournamentTableStageFinder {
    /**
     * An empty list gives null.
     */
    fun toTableRow(table: List<TableRow>): TableRow? = table.lastOrNull()

    /**
     * Example: a stage with groups A and B and a saved group C resolves to A. A stage without
     * groups resolves the group id to null.
     */
    fun resolveFilters(currentStage: TableRow?, filters: TableFiltersState): TableFiltersState? =
        currentStage?.let { stage ->
            filters.copy(
                stageId = stage.id,
                groupId = (stage.groups?.firstOrNull { it.id == filters.groupId } ?: stage.groups?.firstOrNull())?.id,
                playoffDuelId = (stage.playoffDuels?.firstOrNull { it.id == filters.playoffDuelId } ?: stage.playoffDuels?.lastOrNull())?.id,
            )
        }
}

/**
 * What a team's table shows first: the last stage the team plays in (else the last stage), its
 * group there and the last playoff round it reached.
 */
class TeamTableStageFinder {
    /**
     * A stage counts when the team appears in any of its tables, in a group or in a playoff round.
     * The last such stage is chosen, otherwise the last stage, and an empty list gives null.
     */
    fun toTableRow(data: List<TableRow>, teamId: String?): TableRow? =
        data.lastOrNull { stage ->
            stage.tables.orEmpty().any { table -> table.teams.any { it.id == teamId } } ||
                findGroup(stage, teamId) != null || findPlayoffDuel(stage, teamId) != null
        } ?: data.lastOrNull()

    fun findGroup(tableRow: TableRow, teamId: String?): TableRowInfo? =
        tableRow.groups?.firstOrNull { group -> group.teams.any { it.id == teamId } }

    /**
     * When the team is in several rounds, the round that comes last in the list wins.
     */
    fun findPlayoffDuel(tableRow: TableRow, teamId: String?): MatchTableDetails.Round? =
        tableRow.playoffDuels?.lastOrNull { round -> round.duels.any { it.homeTeam.id == teamId || it.awayTeam.id == teamId } }

    /**
     * The saved groupId and playoffDuelId are replaced, not kept: the team's own group or round
     * comes first, then the first group or the last round.
     */
    fun resolveFilters(currentStage: TableRow?, filters: TableFiltersState, teamId: String?): TableFiltersState? =
        currentStage?.let { stage ->
            filters.copy(
                stageId = stage.id,
                groupId = (findGroup(stage, teamId) ?: stage.groups?.firstOrNull())?.id,
                playoffDuelId = (findPlayoffDuel(stage, teamId) ?: stage.playoffDuels?.lastOrNull())?.id,
            )
        }
}
