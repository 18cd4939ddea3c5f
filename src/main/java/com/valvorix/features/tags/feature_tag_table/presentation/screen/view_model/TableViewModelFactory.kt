/*
 * Builds TableViewModel with all its collaborators, reading the tag id and category from the
 * fragment arguments that arrive as default creation extras. The mappers share one resource
 * manager over the API client's context. The state updater combines them with the team and
 * tournament stage finders. The navigator and analytics wrappers adapt app services to the small
 * interfaces the view model expects.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapperFlags
import com.valvorix.common.common_ui.presentation.mapper.table.TableFiltersUIMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsDisplayType
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TeamTableStageFinder
import com.valvorix.common.common_ui.presentation.mapper.table.TournamentTableStageFinder
import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl
import com.valvorix.features.tags.feature_tag_table.di.TagTableDependencies
import com.valvorix.features.tags.feature_tag_table.presentation.screen.content_creator.TagTableContentCreator
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableStateUpdater

/**
 * Builds the table tab's view model over the app's [TagTableDependencies], for the tag that the
 * fragment's arguments name.
 */
internal class TableViewModelFactory(private val dependencies: TagTableDependencies) : ViewModelProvider.Factory {

    /**
     * Always returns a TableViewModel, whatever class is asked for. It is cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Can be null when no arguments were set. The tag id then falls back to an empty string
        // and the category to null, which takes the team path.
        val args = extras[DEFAULT_ARGS_KEY]
        val apiClient = dependencies.apiClient
        val resourceManager = ResourceManagerImpl(apiClient.context())
        val filtersMapper = TableFiltersUIMapper(
            resourceManager,
            TableItemsUIMapper(resourceManager, TableItemsDisplayType),
            PlayoffDuelMapperFlags(DateTimeUIUtils, apiClient.dateFormat(), resourceManager),
        )
        val navigator = dependencies.navigator
        // The category string must be a TagCategory constant name, as newInstance writes it,
        // because valueOf rejects any other name. The navigator lambda drops the sport argument.
        return TableViewModel(
            args = TableViewConfig(
                tagObjectId = args?.getString(ARG_TAG_OBJECT_ID).orEmpty(),
                tagCategory = args?.getString(ARG_TAG_CATEGORY)?.let(TagCategory::valueOf),
            ),
            reducer = TableStateUpdater(TagTableContentCreator(filtersMapper), TeamTableStageFinder(), TournamentTableStageFinder()),
            analytics = TableAnalytics(dependencies.analytics),
            tagNavigator = TagNavigator { tagId, tagType, tagName, tagLogo, _ ->
                navigator.openTagObject(tagId, tagType, tagName, tagLogo, tagId)
            },
            tableTeamUseCase = TableTeamUseCase(dependencies.standingsInteractor),
            tournamentsInteractor = dependencies.tournamentsInteractor,
            standingsInteractor = dependencies.standingsInteractor,
            errorHandler = dependencies.errorHandler,
        ) as T
    }

    /**
     * These are the same keys newInstance writes, so the two must stay in step.
     */
    companion object {
        const val ARG_TAG_OBJECT_ID = "arg_tag_object_id"
        const val ARG_TAG_CATEGORY = "arg_tag_category"
    }
}
