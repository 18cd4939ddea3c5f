/*
 * Builds the UI models of a standings table: the title row, the column titles, one row per team, a
 * draft note and the closing item. The column titles and every team's values are produced from the
 * same tableItemsDisplayType.columns list, so they always line up in number and order. Background
 * and border types are passed in by callers such as TableFiltersUIMapper, which decide where in
 * the card each item sits.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import com.valvorix.common.common_models.domain.table.TableTeamData
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_ui.presentation.ui_model.table.Item
import com.valvorix.common.common_ui.presentation.ui_model.table.TableEmptyItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTeamItemUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Builds the rows of a standings table; the value columns are those of [tableItemsDisplayType].
 */
class TableItemsUIMapper(
    private val resourceManager: ResourceManager,
    private val tableItemsDisplayType: TableItemsDisplayType,
) {
    fun mapHeader() = TableHeaderItemUIModel(
        id = "table_header_item_id",
        positionTitle = resourceManager.getString(R.string.table_position),
        teamTitle = resourceManager.getString(R.string.table_team),
    )

    /**
     * The titles come from the column list, in the same order as the values in mapTeam.
     */
    fun mapTeamFormHeader() = TableHeaderIndicatorsItemUIModel(
        id = "table_header_indicators_item_id",
        titles = tableItemsDisplayType.columns.map { resourceManager.getString(it.titleRes) },
    )

    /**
     * The row id includes the team id, so rows stay distinct within a list, and the position is
     * shown as text.
     */
    fun mapTeam(
        matchTeamData: TableTeamData,
        type: BackgroundMainType,
        topBorderDrawableType: BorderDrawItemType,
        shouldBeHighlights: Boolean,
    ) = TableTeamItemUIModel(
        id = "table_team_item_id ${matchTeamData.id}",
        teamId = matchTeamData.id,
        position = matchTeamData.position.toString(),
        name = matchTeamData.name,
        logo = matchTeamData.logo,
        values = tableItemsDisplayType.columns.map { column -> matchTeamData.value(column) },
        isHighlighted = shouldBeHighlights,
        backgroundMainType = type,
        borderDrawItemType = topBorderDrawableType,
    )

    /**
     * A note with how many teams of the stage are in the draft; null when none is.
     */
    fun mapDraftTeams(
        homeDraftTeams: Set<String>?,
        awayDraftTeams: Set<String>?,
        chipsType: BackgroundMainType,
        topBorderDrawableType: BorderDrawItemType,
    ): Item? {
        // Null sets count as zero. The count is the sum of the two sizes, so an id present in both
        // sets counts twice. Example: two home and one away give 3 in the note.
        val count = homeDraftTeams.orEmpty().size + awayDraftTeams.orEmpty().size
        if (count == 0) return null
        return Item(
            id = "table_draft_teams_item_id",
            title = resourceManager.getString(R.string.table_draft_teams, count),
            backgroundMainType = chipsType,
            borderDrawItemType = topBorderDrawableType,
        )
    }

    /**
     * An empty item whose only role is its background and border. teamRows uses it to close the
     * table card.
     */
    fun mapChips(chipsType: BackgroundMainType, topBorderDrawableType: BorderDrawItemType) = TableEmptyItemUIModel(
        id = "table_chips_item_id",
        backgroundMainType = chipsType,
        borderDrawItemType = topBorderDrawableType,
    )

    private fun TableTeamData.value(column: TableItemsDisplayType.Column): String = when (column) {
        TableItemsDisplayType.Column.GAMES -> games.toString()
        TableItemsDisplayType.Column.WINS -> wins.toString()
        TableItemsDisplayType.Column.DRAWS -> draws.toString()
        TableItemsDisplayType.Column.LOSSES -> losses.toString()
        // Goals show as scored and conceded joined by a dash, so 12 for and 7 against reads
        // "12-7".
        TableItemsDisplayType.Column.GOALS -> "$goalsFor-$goalsAgainst"
        TableItemsDisplayType.Column.POINTS -> points.toString()
    }
}
