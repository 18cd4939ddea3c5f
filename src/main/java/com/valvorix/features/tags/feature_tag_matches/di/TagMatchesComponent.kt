/*
 * Builds matches-tab view models by hand from the dependencies the app supplies. The public
 * viewModel picks a tab strategy from the tag category, and the private generic overload wraps
 * that strategy in a TagMatchesViewModel. Each view model gets its own analytics wrapper and
 * teaser mapper, while one filter mapper is shared by all.
 */
package com.valvorix.features.tags.feature_tag_matches.di

import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserUIMapper
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics.TagMatchesAnalyticsImpl
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesFilterMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesTab
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesViewModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.TeamMatchesTab
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.TournamentMatchesTab

/**
 * The matches tab's graph over the app's [TagMatchesDependencies]: a tournament's tag gets the
 * tournament's matches, any other the team's.
 */
internal class TagMatchesComponent(private val dependencies: TagMatchesDependencies) {
    /**
     * This is created once per component and shared by every tab the component makes.
     */
    private val filterMapper = TagMatchesFilterMapper(dependencies.resourceManager)

    /**
     * The tournament tab receives tour and not timeMode, while the team tab receives timeMode and
     * not tour. The view model receives timeMode in both cases and uses it to keep only results or
     * only upcoming matches. The return type is <*> because the two branches carry different tab
     * state types.
     */
    fun viewModel(tagId: String, tagCategory: TagCategory, objectId: String, timeMode: TabMatchesTimeMode?, tour: Int?): TagMatchesViewModel<*> =
        if (tagCategory == TagCategory.FOOTBALL_TOURNAMENT) {
            viewModel(TournamentMatchesTab(objectId, tour, dependencies.matchesRepository, filterMapper), tagId, tagCategory, timeMode)
        } else {
            viewModel(TeamMatchesTab(objectId, timeMode, dependencies.matchesRepository, filterMapper), tagId, tagCategory, timeMode)
        }

    /**
     * The type parameter ties the tab's state type to the view model's, so TagMatchesViewModel<T>
     * can keep T inside its state without casts.
     */
    private fun <T : Any> viewModel(tab: TagMatchesTab<T>, tagId: String, tagCategory: TagCategory, timeMode: TabMatchesTimeMode?) =
        TagMatchesViewModel(
            tab = tab,
            tagId = tagId,
            tagCategory = tagCategory,
            timeMode = timeMode,
            favoritesInteractor = dependencies.favoritesInteractor,
            appNavigator = dependencies.navigator,
            analytics = TagMatchesAnalyticsImpl(dependencies.analytics),
            matchTeaserUIMapper = MatchTeaserUIMapper(DateFormat2(), DateTimeUIUtils, dependencies.resourceManager),
            resourceManager = dependencies.resourceManager,
        )
}
