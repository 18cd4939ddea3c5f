/*
 * Turns screen events into new immutable TagTableScreenState copies, one method per event, and
 * never changes a state in place. Most methods finish in withRenderItems, which rebuilds
 * renderItems from the whole updated state, so filters and stage are settled before it runs. Team
 * tables go through TeamTableStageFinder with tagObjectId, which startLoading stores first.
 * applySeasonsMap stores the home season and tournament that applyTableData later reads.
 * Tournament tables (applyTable, applySeasonTable) go through TournamentTableStageFinder instead.
 * showError, startLoading, updateSelectedTeams, applySeasonsMap and setAds skip the content
 * creator and set or keep renderItems themselves.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.state

import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.season.SeasonData
import com.valvorix.common.common_models.domain.season.SeasonInfo
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_ui.presentation.mapper.table.TeamTableStageFinder
import com.valvorix.common.common_ui.presentation.mapper.table.TournamentTableStageFinder
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterSelection
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersState
import com.valvorix.common.common_ui.presentation.ui_model.table.TableGroupModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItemModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItemSelection
import com.valvorix.features.tags.feature_tag_table.presentation.screen.content_creator.TagTableContentCreator
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewConfig

/**
 * The content creator builds render items from a full state; the team finder also takes
 * tagObjectId, while the tournament finder works from the table rows and filters alone.
 */
internal class TableStateUpdater(
    private val tableUIMapper: TagTableContentCreator,
    private val teamTableStageFinder: TeamTableStageFinder,
    private val tournamentTableStageFinder: TournamentTableStageFinder,
) {

    fun setLoading(state: TagTableScreenState): TagTableScreenState {
        // Unlike startLoading, this keeps the other fields and lets the content creator decide how
        // a loading state is drawn.
        return state.copy(loading = true, error = null).withRenderItems(tableUIMapper)
    }

    fun showTableError(state: TagTableScreenState, error: Throwable): TagTableScreenState {
        return state.copy(loading = false, error = error).withRenderItems(tableUIMapper)
    }

    fun showError(
        state: TagTableScreenState,
        error: Throwable,
    ): TagTableScreenState {
        // Replaces every render item with a single ErrorItem and turns refresh off without calling
        // the content creator, so the table content is hidden entirely.
        return state.copy(
            loading = false,
            renderItems = listOf(ErrorItem()),
            refreshEnabled = false,
            error = error,
        )
    }

    fun startLoading(
        state: TagTableScreenState,
        config: TableViewConfig,
    ): TagTableScreenState {
        // tagObjectId is taken from the config here; the team finder calls in selectStage and the
        // apply methods read it from the state later.
        return state.copy(
            tagObjectId = config.tagObjectId,
            loading = true,
            renderItems = listOf(LoaderItem()),
            refreshEnabled = false,
            error = null,
        )
    }

    fun refreshItems(state: TagTableScreenState, model: TableItemModel): TagTableScreenState {
        // The copy holds the same elements in a new list; the content creator is not called.
        return state.copy(
            renderItems = state.renderItems.map { it },
        )
    }

    fun updateRenderItems(state: TagTableScreenState): TagTableScreenState {
        return state.withRenderItems(tableUIMapper)
    }

    fun updateSelectedTeams(
        state: TagTableScreenState,
        id: String,
        selected: Boolean,
    ): TagTableScreenState {
        // Toggles one id: selecting appends it, deselecting removes every entry equal to it.
        // renderItems stay as they were until updateRenderItems rebuilds them.
        val newTeamsIds =
            if (selected) state.expandedPlayoffDuelsIds + id
            else state.expandedPlayoffDuelsIds.filterNot { it == id }
        return state.copy(expandedPlayoffDuelsIds = newTeamsIds)
    }

    fun selectStage(state: TagTableScreenState, stage: TableItemSelection): TagTableScreenState {
        // With an empty table or no row matching stage.id the state comes back unchanged, filters
        // included.
        if (state.table.isEmpty()) return state
        val tableRow = state.table.firstOrNull { it.id == stage.id } ?: return state
        val newStageId = teamTableStageFinder.findPlayoffDuel(tableRow, state.tagObjectId)?.id
        val newGroupId = teamTableStageFinder.findGroup(tableRow, state.tagObjectId)?.id
        // The side filter is cleared and the group and playoff duel are those the team finder
        // picks for the chosen row, so choices made under the previous stage don't carry over.
        return state.copy(
            loading = false,
            currentStage = tableRow,
            tableFiltersState = state.tableFiltersState.copy(
                stageId = stage.id,
                groupId = newGroupId,
                side = null,
                playoffDuelId = newStageId,
            ),
        ).withRenderItems(tableUIMapper)
    }

    fun selectSide(state: TagTableScreenState, side: TableFilterSelection): TagTableScreenState {
        return state.copy(
            loading = false,
            tableFiltersState = state.tableFiltersState.copy(side = side),
        ).withRenderItems(tableUIMapper)
    }

    fun selectGroup(state: TagTableScreenState, group: TableGroupModel): TagTableScreenState {
        return state.copy(
            loading = false,
            tableFiltersState = state.tableFiltersState.copy(groupId = group.id),
        ).withRenderItems(tableUIMapper)
    }

    fun goToNextStage(state: TagTableScreenState): TagTableScreenState {
        var newState = state
        val currentDuelId = newState.tableFiltersState.playoffDuelId
        val playoffDuels = newState.currentStage?.playoffDuels
        // indexOfFirst gives -1 when the current duel id is absent or there are no duels, which
        // the checks below treat as nothing to do.
        val currentDuelIndex = playoffDuels?.indexOfFirst { it.id == currentDuelId } ?: -1
        // With duels [a, b, c] and b selected the index is 1, so c is chosen; with c selected the
        // index equals lastIndex and the state is returned as it was.
        if (playoffDuels != null && currentDuelIndex in playoffDuels.indices && currentDuelIndex < playoffDuels.lastIndex) {
            val newCurrentStageId: String = playoffDuels.getOrNull(currentDuelIndex + 1)?.id ?: return newState
            newState = moveToStage(newState, newCurrentStageId)
        }
        return newState
    }

    fun goToPreviousStage(state: TagTableScreenState): TagTableScreenState {
        var newState = state
        val currentDuelId = newState.tableFiltersState.playoffDuelId
        val playoffDuels = newState.currentStage?.playoffDuels
        val currentDuelIndex = playoffDuels?.indexOfFirst { it.id == currentDuelId } ?: -1
        // With duels [a, b, c] and c selected the index is 2, so b is chosen; index 0 or -1 leaves
        // the state as it was.
        if (playoffDuels != null && currentDuelIndex > 0) {
            val newCurrentStageId: String = playoffDuels.getOrNull(currentDuelIndex - 1)?.id ?: return newState
            newState = moveToStage(newState, newCurrentStageId)
        }
        return newState
    }

    private fun moveToStage(
        state: TagTableScreenState,
        newStageId: String,
    ): TagTableScreenState {
        // Only playoffDuelId changes; stage, group and side stay, so the view moves between duels
        // of the same stage.
        return state.copy(
            tableFiltersState = state.tableFiltersState.copy(playoffDuelId = newStageId),
        ).withRenderItems(tableUIMapper)
    }

    fun applyTableData(
        state: TagTableScreenState,
        data: List<TableRow>,
    ): TagTableScreenState {
        // The season comes from the value applySeasonsMap stored, and SeasonInfo uses that string
        // for both name and id.
        val season = state.teamHomeSeasonOrFirst.orEmpty()
        val seasonModel = SeasonInfo(name = season, id = season)
        val currentStage = teamTableStageFinder.toTableRow(data, state.tagObjectId)
        val seasonsAndTournaments = state.teamSeasonsAndTournaments
        val tournamentModel = state.teamHomeTournamentOrFirst

        // Filters are rebuilt from season and tournament only, so an earlier stage, group, side or
        // duel choice is dropped before resolveFilters fills them in.
        val filtersState = TableFiltersState(
            season = seasonModel.name,
            tournament = tournamentModel?.id,
        )
        // refreshEnabled is switched on here, the only place after startLoading or showError
        // turned it off.
        val updatedState = state.copy(
            loading = false,
            refreshEnabled = true,
            currentStage = currentStage,
            teamSeasonsAndTournaments = seasonsAndTournaments,
            table = data,
            tableFiltersState = filtersState,
        )

        val samePlayoffDuel =
            teamTableStageFinder.resolveFilters(
                updatedState.currentStage,
                updatedState.tableFiltersState,
                updatedState.tagObjectId,
            )
        // When resolveFilters returns null the bare season and tournament filters are kept.
        val newState = updatedState.copy(
            tableFiltersState = samePlayoffDuel ?: updatedState.tableFiltersState,
        )

        // The resolved filters are kept in the state and used to build the render items
        return newState.withRenderItems(tableUIMapper)
    }

    fun applySeasonData(
        state: TagTableScreenState,
        data: List<TableRow>,
        season: String,
    ): TagTableScreenState {
        val seasonModel = SeasonInfo(name = season, id = season)
        val seasonsAndTournaments = state.teamSeasonsAndTournaments
        // The tournament is the first listed for the chosen season; it is null when no seasons map
        // is stored or the season is not a key in it.
        val tournamentModel = seasonsAndTournaments?.get(season)?.firstOrNull()
        val currentStage = teamTableStageFinder.toTableRow(data, state.tagObjectId)

        val filtersState = TableFiltersState(
            season = seasonModel.name,
            tournament = tournamentModel?.id,
        )

        val updatedState = state.copy(
            loading = false,
            currentStage = currentStage,
            table = data,
            tableFiltersState = filtersState,
        )

        val samePlayoffDuel =
            teamTableStageFinder.resolveFilters(
                updatedState.currentStage,
                updatedState.tableFiltersState,
                updatedState.tagObjectId,
            )

        val newState = updatedState.copy(
            tableFiltersState = samePlayoffDuel ?: updatedState.tableFiltersState,
        )

        // The resolved filters are kept in the state and used to build the render items
        return newState.withRenderItems(tableUIMapper)
    }

    fun applySeasonsMap(
        state: TagTableScreenState,
        data: SeasonData,
    ): TagTableScreenState {
        val seasonsAndTournamentsMap = data.seasonsAndTournaments
        val seasons = seasonsAndTournamentsMap.keys
        // An explicit season in the data wins; otherwise the first key of the map is used, so the
        // map's iteration order decides the fallback.
        val firstSeason = data.season ?: seasons.firstOrNull().orEmpty()
        // This reads the tournaments of firstSeason, so the fallback tournament belongs to the
        // same season.
        val firstSeasonTournaments = seasonsAndTournamentsMap[firstSeason]
        val tournament = data.tournament ?: firstSeasonTournaments?.firstOrNull()
        // Only stores the seasons map and home choices; render items are not rebuilt here.
        return state.copy(
            teamSeasonsAndTournaments = seasonsAndTournamentsMap,
            teamHomeSeasonOrFirst = firstSeason,
            teamHomeTournamentOrFirst = tournament,
        )
    }

    fun applyTournamentData(
        state: TagTableScreenState,
        data: List<TableRow>,
        tournamentModel: SeasonTournament,
    ): TagTableScreenState {
        val seasonsAndTournaments = state.teamSeasonsAndTournaments
        // The tournament is looked up by id in the current season's list, so if it is missing
        // there the tournament filter becomes null rather than tournamentModel.
        val tournament = seasonsAndTournaments
            ?.get(state.tableFiltersState.season)
            ?.firstOrNull { it.id == tournamentModel.id }
        val currentStage = teamTableStageFinder.toTableRow(data, state.tagObjectId)
        val filtersState = TableFiltersState(
            season = state.tableFiltersState.season,
            tournament = tournament?.id,
        )
        val updatedState = state.copy(
            loading = false,
            currentStage = currentStage,
            table = data,
            tableFiltersState = filtersState,
        )
        val samePlayoffDuel =
            teamTableStageFinder.resolveFilters(
                updatedState.currentStage,
                updatedState.tableFiltersState,
                updatedState.tagObjectId,
            )
        val newState = updatedState.copy(
            tableFiltersState = samePlayoffDuel ?: updatedState.tableFiltersState,
        )

        // Like applyTableData and applySeasonData, this keeps the resolved filters in the state
        // and then renders from it.
        return newState.withRenderItems(tableUIMapper)
    }

    fun applyTable(
        state: TagTableScreenState,
        table: List<TableRow>,
    ): TagTableScreenState {
        val currentStage = tournamentTableStageFinder.toTableRow(table)
        // Resolution starts from the existing filters, so the user's season, tournament and stage
        // choices are carried into the new table.
        val filtersState = tournamentTableStageFinder.resolveFilters(
            currentStage,
            state.tableFiltersState,
        )
        val updatedState = state.copy(
            loading = false,
            currentStage = currentStage,
            table = table,
            tableFiltersState = filtersState ?: state.tableFiltersState,
        )
        return updatedState.withRenderItems(tableUIMapper)
    }

    fun applySeasonTable(
        state: TagTableScreenState,
        data: List<TableRow>,
        season: SeasonInfo,
    ): TagTableScreenState {
        val currentStage = tournamentTableStageFinder.toTableRow(data)

        // Resolution starts from filters holding only the new season; if it returns null the
        // previous filters, including the old season, are kept.
        val filtersState = tournamentTableStageFinder.resolveFilters(
            currentStage,
            TableFiltersState(
                season = season.name,
            ),
        )

        val updatedState = state.copy(
            loading = false,
            currentStage = currentStage,
            table = data,
            tableFiltersState = filtersState ?: state.tableFiltersState,
        )
        return updatedState.withRenderItems(tableUIMapper)
    }

    fun applySeasons(
        state: TagTableScreenState,
        seasons: List<SeasonInfo>,
    ): TagTableScreenState {
        // Stores the season list and renders again, since the content creator reads
        // tournamentSeasons.
        return state
            .copy(tournamentSeasons = seasons)
            .withRenderItems(tableUIMapper)
    }

    /**
     * The banner is only stored; it reaches renderItems on the next call that rebuilds them.
     */
    fun setAds(
        state: TagTableScreenState,
        adModel: AdsBannerModel?,
    ): TagTableScreenState = state.copy(adsHeaderBannerModel = adModel)

    private fun TagTableScreenState.withRenderItems(mapper: TagTableContentCreator): TagTableScreenState {
        // The copy is made before create runs, so the mapper sees every field set in the same
        // step; rendering from the old state would show stale filters.
        return copy(renderItems = mapper.create(this))
    }
}
