/*
 * Converts a stage's TableRow into the flat list of items for the main tab's table widget, using
 * TableItemsUIMapper for the header and team rows.
 */
package com.valvorix.features.match.feature_match_home.presentation.mapper

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.features.match.feature_match_home.presentation.ui_models.TableButtonUIModel

/**
 * The table widget of the main tab: the first table of the stage, closed by the button that opens
 * the table tab. A stage without teams gives nothing.
 */
class MatchHomeTabTableUIMapper(
    private val tableItemsUIMapper: TableItemsUIMapper,
) {
    fun map(table: TableRow?): List<ScreenItem> {
        // Uses tables when it is non-null and falls back to groups only when tables is null. A
        // non-null but empty tables list therefore gives no teams, even if groups has some. Only
        // the first table or group is shown.
        val teams = (table?.tables ?: table?.groups)?.firstOrNull()?.teams.orEmpty()
        if (teams.isEmpty()) return emptyList()
        // The items come in this order: spacer, column header, form header, one row per team, then
        // the button. A table of 4 teams gives 8 items.
        return buildList {
            add(SpacerItem(id = "match_table_widget_top_space_item_id", height = 16))
            add(tableItemsUIMapper.mapHeader())
            add(tableItemsUIMapper.mapTeamFormHeader())
            teams.forEach { team ->
                add(
                    tableItemsUIMapper.mapTeam(
                        matchTeamData = team,
                        type = BackgroundMainType.FLAT,
                        topBorderDrawableType = BorderDrawItemType.MIDDLE,
                        shouldBeHighlights = false,
                    ),
                )
            }
            add(TableButtonUIModel(id = "match_table_widget_button_item_id"))
        }
    }
}
