/*
 * Models the filters of a standings table. TableFiltersState holds the current selection, and
 * TableFiltersItem holds the rows of choices to draw. Each TableItem records its own selection and
 * its filter kind.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.table.TableCategory

/**
 * What a table shows: the season (by name), the tournament, stage, group and playoff round (by
 * id) and the side; null where nothing is chosen.
 */
data class TableFiltersState(
    val season: String? = null,
    val tournament: String? = null,
    val stageId: String? = null,
    val groupId: String? = null,
    val side: TableFilterSelection? = null,
    val playoffDuelId: String? = null,
)

/**
 * A chosen side: the table category it maps to and its label.
 */
data class TableFilterSelection(
    val tableCategory: TableCategory,
    val label: String,
)

/**
 * A table group, by id and display name.
 */
data class TableGroupModel(
    val id: String,
    val name: String,
)

/**
 * A chosen entry: its id and its display name.
 */
data class TableItemSelection(
    val id: String,
    val name: String,
)

/**
 * A row of a table that the user unfolds.
 */
class TableItemModel

enum class TableFiltersType {
    BY_SEASON,
    BY_TOURNAMENT,
    BY_STAGE,
    BY_SIDE,
    BY_GROUP,
}

/**
 * One choice of a filter; [category] is the side a BY_SIDE choice stands for.
 */
data class TableItem(
    val id: String,
    val name: String,
    val type: TableFiltersType,
    val isSelected: Boolean,
    val category: TableCategory? = null,
)

/**
 * The filters above a table, each a row of its choices.
 */
data class TableFiltersItem(
    val id: String,
    val filters: List<List<TableItem>>,
) : ScreenItem(id)
