/*
 * Turns a match's table data into screen rows for the standings card. mapItems picks the layout by
 * stage type: group stages show only the group that contains one of the match's teams, and regular
 * stages show the first table. Both paths emit the same sequence through TableItemsUIMapper: a top
 * spacer, a header, a form header, team rows with the match's teams highlighted, an optional draft
 * row and a closing chips row.
 */
package com.valvorix.features.match.feature_match_table.presentation.mapper

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match_new.MatchTableData2
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_models.domain.table.TableRowInfo
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

internal class MatchTableItemsMapper(
    private val tableItemsUIMapper: TableItemsUIMapper,
) {

    fun mapItems(data: MatchTableData2?): List<ScreenItem> {
        // Null data or a null table yields no rows, and stage types other than GROUP and REGULAR
        // also map to an empty list.
        return if (data?.table == null) emptyList()
        else {
            when (data.table?.stageType) {
                TableStageType.GROUP -> groupStageItems(
                    item = data.table,
                    highlightedTeams = data.matchTeamIds,
                )

                TableStageType.REGULAR -> regularStageItems(
                    item = data.table,
                    highlightedTeams = data.matchTeamIds,
                )

                else -> emptyList()
            }
        }
    }

    private fun groupStageItems(
        item: TableRow?,
        highlightedTeams: List<String>,
    ): List<ScreenItem> {
        // Takes the first group holding any match team. Example: groups A with teams x, y and B
        // with teams z, w, plus match team z, selects B; if no group holds a match team, stageInfo
        // is null and no rows result.
        val stageInfo = item?.groups?.firstOrNull {
            it.teams.any { teamData -> highlightedTeams.contains(teamData.id) }
        }

        return buildStageItems(
            highlightedTeams = highlightedTeams,
            stages = stageInfo,
            homeDraftTeamItems = item?.homeDraftTeams,
            awayDraftTeamItems = item?.awayDraftTeams,
        )
    }

    private fun regularStageItems(
        item: TableRow?,
        highlightedTeams: List<String>,
    ): List<ScreenItem> {
        // Without a tables list there is nothing to draw, so no spacer or headers are emitted
        // either.
        if (item == null || item.tables == null) return emptyList()
        else {

            return buildList {
                add(
                    SpacerItem(
                        id = "table_top_space_item_id",
                        height = 16,
                    )
                )
                add(tableItemsUIMapper.mapHeader())
                add(tableItemsUIMapper.mapTeamFormHeader())
                // Only the first table is shown; a null or empty first table leaves just the
                // headers, the optional draft row and the chips.
                addAll(
                    item.tables?.firstOrNull()?.teams.orEmpty().map { team ->
                        tableItemsUIMapper.mapTeam(
                            matchTeamData = team,
                            type = BackgroundMainType.FLAT,
                            topBorderDrawableType = BorderDrawItemType.MIDDLE,
                            shouldBeHighlights = highlightedTeams.contains(team.id)
                        )
                    }
                )
                // mapDraftTeams may return null, in which case no draft row is added and the chips
                // row follows the last team row.
                tableItemsUIMapper.mapDraftTeams(
                    homeDraftTeams = item.homeDraftTeams,
                    awayDraftTeams = item.awayDraftTeams,
                    chipsType = BackgroundMainType.FLAT,
                    topBorderDrawableType = BorderDrawItemType.MIDDLE
                )?.also { add(it) }
                // The chips row closes the card: it carries the bottom-rounded background and
                // bottom border, while every row above uses flat middle styling.
                add(
                    tableItemsUIMapper.mapChips(
                        chipsType = BackgroundMainType.BOTTOM_ROUNDED,
                        topBorderDrawableType = BorderDrawItemType.BOTTOM,
                    )
                )
            }
        }
    }

    private fun buildStageItems(
        highlightedTeams: List<String>,
        stages: TableRowInfo?,
        homeDraftTeamItems: Set<String>?,
        awayDraftTeamItems: Set<String>?,
    ): List<ScreenItem> {
        if (stages == null) return emptyList()
        else {

            // Example: a group of four teams with a draft row gives 9 items: spacer, two headers,
            // four team rows, draft row, chips.
            return buildList {
                add(
                    SpacerItem(
                        id = "table_top_space_item_id",
                        height = 16,
                    )
                )
                add(tableItemsUIMapper.mapHeader())
                add(tableItemsUIMapper.mapTeamFormHeader())
                // A team is highlighted when its id is among the match's team ids, so the match's
                // teams stand out in the group.
                addAll(
                    stages.teams.map { team ->
                        tableItemsUIMapper.mapTeam(
                            matchTeamData = team,
                            type = BackgroundMainType.FLAT,
                            topBorderDrawableType = BorderDrawItemType.MIDDLE,
                            shouldBeHighlights = highlightedTeams.contains(team.id)
                        )
                    }
                )
                tableItemsUIMapper.mapDraftTeams(
                    homeDraftTeams = homeDraftTeamItems,
                    awayDraftTeams = awayDraftTeamItems,
                    chipsType = BackgroundMainType.FLAT,
                    topBorderDrawableType = BorderDrawItemType.MIDDLE
                )?.also { add(it) }
                add(
                    tableItemsUIMapper.mapChips(
                        chipsType = BackgroundMainType.BOTTOM_ROUNDED,
                        topBorderDrawableType = BorderDrawItemType.BOTTOM,
                    )
                )
            }
        }
    }
}
