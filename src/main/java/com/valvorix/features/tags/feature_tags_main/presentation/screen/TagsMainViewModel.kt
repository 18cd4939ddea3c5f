/*
 * Orbit view model of the tag page. The constructor arguments become the initial
 * TagsMainScreenState, and loadTag fills in the tag, its category and its tabs through
 * TagsMainInteractor and TabUiMapper. The view renders the state and reacts to one-shot
 * TagsMainSideEffect tab switches, while clicks go straight to AppNavigator.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractor
import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TabUiMapper
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * Loads the tag when created and on retry. A page opened at an anchor that names one of the tag's
 * tabs switches to that tab once loaded.
 */
internal class TagsMainViewModel(
    tagId: String,
    startTab: TagsTab?,
    tagTournamentTour: Int?,
    elementAnchorId: String?,
    tabMatchesTimeMode: TabMatchesTimeMode?,
    private val tagsMainInteractor: TagsMainInteractor,
    private val appNavigator: AppNavigator,
    private val eventMediator: EventMediator,
    private val userDataLocalSource: UserDataLocalSource,
    private val tabUiMapper: TabUiMapper,
) : ViewModel(), ContainerHost<TagsMainScreenState, TagsMainSideEffect> {

    /**
     * The initial state holds only the open arguments, and isLoading defaults to true, so the page
     * shows loading before the first load runs.
     */
    override val container = container<TagsMainScreenState, TagsMainSideEffect>(
        initialState = TagsMainScreenState(
            tagId = tagId,
            startTab = startTab,
            tagTournamentTour = tagTournamentTour,
            elementAnchorId = elementAnchorId,
            tabMatchesTimeMode = tabMatchesTimeMode,
        ),
        onCreate = { loadTag() },
    )

    private fun loadTag() = intent {
        // A retry after a failure clears hasError and shows loading again; copy keeps the tag id
        // and the open arguments.
        reduce { state.copy(isLoading = true, hasError = false) }
        // The tag id comes from the current state; every reduce here copies it unchanged.
        tagsMainInteractor.getTagInfo(state.tagId)
            .onSuccessSuspend { tag ->
                reduce {
                    // Tabs come from the category; for example, a tournament gets CALENDAR, TABLE,
                    // STATISTICS and TRANSFERS.
                    state.copy(
                        isLoading = false,
                        tagCategory = tag.category,
                        tagObjectName = tag.name,
                        tagObjectLogo = tag.logo,
                        tagObjectId = tag.objectId,
                        tabs = tabUiMapper.getTabs(tag.category),
                    )
                }
                // This runs after reduce, so state already holds the new tabs. The anchor matches
                // a tab by its enum name, ignoring case: anchor "table" on a team posts
                // ScrollToTableTab, "squad" on a tournament finds no tab, and a null anchor never
                // matches.
                state.tabs.firstOrNull { it.name.equals(state.elementAnchorId, ignoreCase = true) }
                    ?.let { postSideEffect(it.scrollSideEffect()) }
            }
            .onErrorSuspend { reduce { state.copy(isLoading = false, hasError = true) } }
    }

    /**
     * Each click starts a new load from the current state.
     */
    fun onRetryClick() {
        loadTag()
    }

    fun onBackClick() {
        intent { appNavigator.goBack() }
    }

    fun onProfileClick() {
        // The user id is read at click time, not when the page opened.
        intent { appNavigator.openProfile(userDataLocalSource.getUserId()) }
    }

    fun onSearchClick() {
        intent { appNavigator.openSearch() }
    }

    private fun TagsTab.scrollSideEffect(): TagsMainSideEffect = when (this) {
        TagsTab.CALENDAR -> TagsMainSideEffect.ScrollToCalendarTab
        TagsTab.TABLE -> TagsMainSideEffect.ScrollToTableTab
        TagsTab.SQUAD -> TagsMainSideEffect.ScrollToSquadTab
        TagsTab.STATISTICS -> TagsMainSideEffect.ScrollToStatisticsTab
        TagsTab.TRANSFERS -> TagsMainSideEffect.ScrollToTransfersTab
        TagsTab.CAREER -> TagsMainSideEffect.ScrollToCareerTab
    }
}
