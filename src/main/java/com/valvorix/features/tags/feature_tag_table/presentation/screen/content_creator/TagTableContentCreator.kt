/*
 * Turns a TagTableScreenState into the flat list of render items for the tag table screen. create
 * picks one branch: a loader while loading, an error item when an error is set, and otherwise an
 * optional header banner, one filters item and the table rows. buildFiltersItem and
 * createTableRows both delegate to the shared TableFiltersUIMapper and read the selections held in
 * tableFiltersState. The class keeps no state, so each call rebuilds the list from the given state
 * alone.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.content_creator

import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.season.SeasonInfo
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_ui.presentation.mapper.table.TableFiltersUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerItem
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersItem
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState

internal class TagTableContentCreator(
    private val filtersUIMapper: TableFiltersUIMapper,
) {

    fun create(state: TagTableScreenState): List<Any> =
        buildList {
            // Branches are checked in order, so loading takes precedence: a state with loading
            // true and a non-null error yields only the LoaderItem.
            when {
                state.loading -> add(LoaderItem())
                state.error != null -> add(ErrorItem())
                else -> {
                    //Отображаем таблицу если она не загружается и отсутствует ошибка загрузки
                    state.adsHeaderBannerModel?.adUnitId?.let {
                        add(MatchBannerItem(id = "header_banner_item_id", adId = it))
                    }
                    // The filters item is always added after the banner and before the rows, even
                    // when the rows turn out empty.
                    add(buildFiltersItem(state))
                    createTableRows(state)
                }
            }
        }

    private fun buildFiltersItem(state: TagTableScreenState) = TableFiltersItem(
        id = "tag_table_filters_item_id",
        filters = buildList {
            state.tournamentSeasons?.let {
                add(
                    filtersUIMapper.createSeasonFilter(
                        seasons = it,
                        currentSelectedSeason = state.tableFiltersState.season
                    )
                )
            }
            state.teamSeasonsAndTournaments?.let {
                // Each season key becomes a SeasonInfo with the key as both arguments; if
                // tournamentSeasons is also set, this second season filter follows the first one.
                val seasonInfos = it.keys.toList().map { season -> SeasonInfo(season, season) }
                add(
                    filtersUIMapper.createSeasonFilter(
                        seasons = seasonInfos,
                        currentSelectedSeason = state.tableFiltersState.season
                    )
                )
                // The map lookup gives null when the selected season is not a key, and that null
                // is passed to the mapper as is.
                addAll(
                    filtersUIMapper.createTeamTournamentFilter(
                        it[state.tableFiltersState.season],
                        state.tableFiltersState.tournament
                    )
                )
            }
            addAll(
                filtersUIMapper.createTeamFilter(
                    table = state.table,
                    currentSelectedTeamId = state.tableFiltersState.stageId
                )
            )
            // A stage has one type, so at most one of the stage and group filters is added; other
            // types or a null stage add neither.
            if (state.currentStage?.stageType == TableStageType.REGULAR) {
                addAll(
                    filtersUIMapper.createStageFilter(
                        tableFiltersSelection = state.tableFiltersState.side
                    )
                )
            }
            if (state.currentStage?.stageType == TableStageType.GROUP) {
                addAll(
                    filtersUIMapper.createGroupFilter(
                        currentStage = state.currentStage,
                        currentSelectedGroup = state.tableFiltersState.groupId
                    )
                )
            }
        }
    )

    private fun MutableList<Any>.createTableRows(state: TagTableScreenState) {
        val tableRows = filtersUIMapper.createTableRows(
            currentStage = state.currentStage,
            teamId = state.tagObjectId,
            category = state.tableFiltersState.side?.tableCategory,
            group = state.tableFiltersState.groupId,
            playoffDuelId = state.tableFiltersState.playoffDuelId,
            expandedPlayoffDuelsIds = state.expandedPlayoffDuelsIds
        )
        when {
            // An EmptyItem stands in when there are no rows, so the filters item is never the last
            // entry of the list.
            tableRows.isEmpty() -> add(EmptyItem())
            else -> addAll(tableRows)
        }
    }
}
