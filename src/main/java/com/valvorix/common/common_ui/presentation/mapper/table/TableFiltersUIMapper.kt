/*
 * Builds the filter rows above a standings table and the table body for the shown stage. Each
 * filter row is a list of TableItem tagged with its filter type and a selected flag, set by
 * comparing ids, or names for seasons. Several builders wrap the row in an outer list so that a
 * missing source yields no row. createTableRows branches on the stage type: league and group
 * stages go through teamRows and TableItemsUIMapper, and playoffs go through
 * PlayoffDuelMapperFlags.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.season.SeasonInfo
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.table.TableCategory
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_models.domain.table.TableRowInfo
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapperFlags
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterSelection
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItem
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Builds the filter rows above a table and the rows of the shown stage. A filter row that would
 * offer nothing to choose is left out (an empty list).
 */
class TableFiltersUIMapper(
    private val resourceManager: ResourceManager,
    private val tableItemsUIMapper: TableItemsUIMapper,
    private val playoffDuelMapper: PlayoffDuelMapperFlags,
) {
    /**
     * Selection is matched by name, not id, so two seasons with the same name would both be
     * marked. An empty season list gives an empty row.
     */
    fun createSeasonFilter(seasons: List<SeasonInfo>, currentSelectedSeason: String?): List<TableItem> =
        seasons.map { TableItem(it.id, it.name, TableFiltersType.BY_SEASON, it.name == currentSelectedSeason) }

    /**
     * A null list gives no row, but an empty list still gives one empty row, because listOfNotNull
     * keeps the empty list.
     */
    fun createTeamTournamentFilter(tournaments: List<SeasonTournament>?, selectedTournamentId: String?): List<List<TableItem>> =
        listOfNotNull(tournaments?.map { TableItem(it.id, it.name, TableFiltersType.BY_TOURNAMENT, it.id == selectedTournamentId) })

    /**
     * The stages of the table, when it has more than one.
     */
    fun createTeamFilter(table: List<TableRow>, currentSelectedTeamId: String?): List<List<TableItem>> =
        listOf(table.map { TableItem(it.id, it.name, TableFiltersType.BY_STAGE, it.id == currentSelectedTeamId) }).filter { it.size > 1 }

    /**
     * The sides of a league table; all matches when none is chosen.
     */
    fun createStageFilter(tableFiltersSelection: TableFilterSelection?): List<List<TableItem>> {
        // A missing selection, or one with no category, selects ALL.
        val selected = tableFiltersSelection?.tableCategory ?: TableCategory.ALL
        return listOf(
            TableCategory.entries.map {
                // The item id is the enum name, and the category itself is passed along so the
                // item carries it.
                TableItem(it.name, resourceManager.getString(it.titleRes()), TableFiltersType.BY_SIDE, it == selected, it)
            }
        )
    }

    /**
     * Same shape as the tournament filter: no stage or no groups gives no row.
     */
    fun createGroupFilter(currentStage: TableRow?, currentSelectedGroup: String?): List<List<TableItem>> =
        listOfNotNull(currentStage?.groups?.map { TableItem(it.id, it.name, TableFiltersType.BY_GROUP, it.id == currentSelectedGroup) })

    /**
     * A league stage shows the table of the side, a group stage the table of the group (else the
     * first), a playoff the round switch and the duels of the round; the lines of [teamId] are
     * highlighted.
     */
    fun createTableRows(
        currentStage: TableRow?,
        teamId: String?,
        category: TableCategory?,
        group: String?,
        playoffDuelId: String?,
        expandedPlayoffDuelsIds: List<String>,
    ): List<ScreenItem> = when (currentStage?.stageType) {
        // The table is found by comparing its id with the category's enum name, so HOME looks for
        // a table with id "HOME". When none matches, the body is empty.
        TableStageType.REGULAR -> teamRows(currentStage.tables?.firstOrNull { it.id == (category ?: TableCategory.ALL).name }, teamId)
        // An unknown or null group falls back to the first group. A stage without groups gives an
        // empty body.
        TableStageType.GROUP -> teamRows(currentStage.groups?.let { groups -> groups.firstOrNull { it.id == group } ?: groups.firstOrNull() }, teamId)
        TableStageType.PLAYOFF -> {
            val rounds = currentStage.playoffDuels.orEmpty()
            // There is no fallback round here: a null playoffDuelId, or one matching no round,
            // gives an empty body. The switch can't be null because the round was found in the
            // same list.
            rounds.firstOrNull { it.id == playoffDuelId }?.let { round ->
                listOfNotNull(playoffDuelMapper.mapRoundsChipsUIItem(rounds, round.id, BackgroundMainType.TOP_ROUNDED)) +
                    playoffDuelMapper.mapDuels(round, expandedPlayoffDuelsIds.toSet())
            }.orEmpty()
        }
        // A null stage takes this branch, which makes the when on the nullable type exhaustive.
        null -> emptyList()
    }

    /**
     * A missing table or one with no teams yields nothing, not even the headers.
     */
    private fun teamRows(table: TableRowInfo?, teamId: String?): List<ScreenItem> =
        if (table == null || table.teams.isEmpty()) emptyList()
        else buildList {
            // Rows run in this order: header, column titles, one row per team, then the closing
            // chips. Three teams make six items.
            add(tableItemsUIMapper.mapHeader())
            add(tableItemsUIMapper.mapTeamFormHeader())
            table.teams.forEach {
                // Team rows are flat in the middle of the card, and a row is highlighted when its
                // id equals teamId.
                add(tableItemsUIMapper.mapTeam(it, BackgroundMainType.FLAT, BorderDrawItemType.MIDDLE, it.id == teamId))
            }
            add(tableItemsUIMapper.mapChips(BackgroundMainType.BOTTOM_ROUNDED, BorderDrawItemType.BOTTOM))
        }

    /**
     * Each category maps to the string of its title, and the exhaustive when forces a branch for
     * any new category.
     */
    private fun TableCategory.titleRes() = when (this) {
        TableCategory.ALL -> R.string.table_side_all
        TableCategory.HOME -> R.string.table_side_home
        TableCategory.AWAY -> R.string.table_side_away
    }
}
