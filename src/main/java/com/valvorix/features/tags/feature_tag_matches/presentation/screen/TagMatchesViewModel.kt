/*
 * The matches tab's logic sits on an Orbit container that holds TagMatchesScreenState. Every
 * intent reduces that state, and the list the fragment shows is derived from it alone through
 * itemsOf. Team or tournament differences live behind TagMatchesTab, whose state type T is carried
 * unread inside the screen state. No side effects are posted (Nothing), and favorite toggles patch
 * the loaded matches in place once the server call succeeds.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_delegates.presentation.adapter.delegates.ErrorItem
import com.valvorix.common.common_delegates.presentation.adapter.delegates.MatchesLoadingItem
import com.valvorix.common.common_delegates.presentation.adapter.delegates.ProgressItem
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.MatchModel
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterPanel
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics.TagMatchesAnalytics
import com.valvorix.features.tags.feature_tag_matches.presentation.adapter.delegates.TagMatchesEmptyItem
import com.valvorix.features.tags.feature_tag_matches.presentation.adapter.delegates.TagMatchesHeaderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The matches tab of a tag with its filters in [tabState]: the matches that the filters give.
 */
data class TagMatchesScreenState<T>(
    val tabState: T,
    val matches: List<Match> = emptyList(),
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
)

/**
 * What the team's and the tournament's matches tabs load and filter in their own way.
 */
internal interface TagMatchesTab<T> {
    /**
     * This is used only once, as the tab state of the container's initial state.
     */
    val initialState: T

    /** The tab state with the filters' data, and the newest season chosen when none is. */
    suspend fun loadFilters(tabState: T): OperationResult<T>

    /**
     * This receives the tab state returned by loadFilters or select, so the chosen filters apply
     * to the request.
     */
    suspend fun loadMatches(tabState: T): OperationResult<List<Match>>

    /**
     * Null means no filter panel, and itemsOf then shows a plain ProgressItem while loading.
     */
    fun filterPanel(state: TagMatchesScreenState<T>): FilterPanel?

    fun select(tabState: T, item: FilterItem): T

    /** The loaded matches that the filters the server does not apply let through. */
    fun shown(tabState: T, matches: List<Match>): List<Match> = matches
}

/**
 * Loads the filters and then the matches when opened, on retry and on refresh, and the matches
 * again when a filter is picked. In a time mode only finished (results) or other (calendar)
 * matches are shown. Matches are listed by month.
 */
internal class TagMatchesViewModel<T : Any>(
    private val tab: TagMatchesTab<T>,
    private val tagId: String,
    private val tagCategory: TagCategory,
    private val timeMode: TabMatchesTimeMode?,
    private val favoritesInteractor: ContentSubscriptionManager,
    private val appNavigator: AppNavigator,
    private val analytics: TagMatchesAnalytics,
    private val matchTeaserUIMapper: MatchTeaserUIMapper,
    private val resourceManager: ResourceManager,
) : ViewModel(), ContainerHost<TagMatchesScreenState<T>, Nothing> {

    /**
     * The screen is tracked and the first load runs from onCreate, once per view model. A
     * configuration change reuses the view model and does not repeat them.
     */
    override val container = container<TagMatchesScreenState<T>, Nothing>(
        initialState = TagMatchesScreenState(tab.initialState),
        onCreate = {
            analytics.trackTagCalendarScreen(tagId, tagCategory)
            load()
        },
    )

    /**
     * Every new state produces a freshly built item list, with nothing cached between states.
     */
    val items: Flow<List<Any>> = container.stateFlow.map(::itemsOf)

    /**
     * Filters must load before matches, because loadMatches needs the tab state they return. If
     * either step fails, hasError is set and the old tab state and matches are kept. On success,
     * the whole state is replaced, so the old matches are dropped.
     */
    private fun load() = intent {
        // Clearing hasError first makes a retry show loading rather than the old error.
        reduce { state.copy(isLoading = true, hasError = false) }
        tab.loadFilters(state.tabState)
            .flatMapSuspend { tabState -> tab.loadMatches(tabState).map { TagMatchesScreenState(tabState, it, isLoading = false) } }
            .onSuccessSuspend { reduce { it } }
            .onErrorSuspend { reduce { state.copy(isLoading = false, hasError = true) } }
    }

    /**
     * The new filter is applied to the state synchronously, before loading, so the panel reflects
     * the pick at once. The previous matches stay in the state but are hidden by the loading rows.
     * If the load fails, the error row hides them instead.
     */
    fun onFilterSelected(item: FilterItem) = intent {
        val tabState = tab.select(state.tabState, item)
        reduce { state.copy(tabState = tabState, isLoading = true, hasError = false) }
        tab.loadMatches(tabState)
            .onSuccessSuspend { reduce { state.copy(matches = it, isLoading = false) } }
            .onErrorSuspend { reduce { state.copy(isLoading = false, hasError = true) } }
    }

    /**
     * A retry reloads the filters too, not just the matches.
     */
    fun onRetryClick() {
        load()
    }

    /**
     * Navigation happens directly, without an intent or any change of state.
     */
    fun onMatchClick(matchId: String) = appNavigator.openMatch(matchId)

    /**
     * isActive is true unless a loaded match with this id is already subscribed. For example, a
     * subscribed "m1" gives none(...) false, so the request unsubscribes and the local copy is set
     * to false. An id not in the list gives true. The local state changes only on success; a
     * failure leaves it as it was.
     */
    fun onFavoriteClick(matchId: String) = intent {
        val isActive = state.matches.none { it.id == matchId && it.isSubscribed }
        favoritesInteractor.updateSubscription(matchId, ContentType.MATCH, isActive).onSuccessSuspend {
            reduce { state.copy(matches = state.matches.map { if (it.id == matchId) it.copy(isSubscribed = isActive) else it }) }
        }
    }

    /**
     * The ad unit id is passed to analytics unchanged.
     */
    fun onAdShown(adUnitId: String) = analytics.trackProgrammaticAdShown(adUnitId)

    fun onAdClick(adUnitId: String) = analytics.trackProgrammaticAdClick(adUnitId)

    /**
     * Error wins over loading, and loading wins over empty. The filter panel shows while loading,
     * while empty and with matches, but never with the error row.
     */
    private fun itemsOf(state: TagMatchesScreenState<T>): List<Any> {
        val panel = tab.filterPanel(state)
        // With RESULTS, only ended matches are kept; any other mode keeps every match that has not
        // ended; null keeps all. The tab's own shown filter runs first.
        val matches = tab.shown(state.tabState, state.matches)
            .filter { timeMode == null || (it.state == MatchState.MATCH_ENDED) == (timeMode == TabMatchesTimeMode.RESULTS) }
        // groupBy keeps the order in which matches arrive, so months follow the tab's own order
        // with no sort here. Each month's key is its standalone month name plus a four-digit year,
        // used as the header's title. Subscribed ids are collected per month and passed to the
        // mapper alongside that month's matches.
        return when {
            state.hasError -> listOf(ErrorItem)
            // Without a panel there is just a generic progress row. With one, the panel stays and
            // a matches loading row sits below it.
            state.isLoading -> if (panel == null) listOf(ProgressItem) else listOf(panel, MatchesLoadingItem)
            // The empty text also shows when the server returned matches but the time mode or the
            // tab's filter removed them all.
            matches.isEmpty() -> listOfNotNull(panel, TagMatchesEmptyItem(resourceManager.getString(R.string.tag_matches_empty)))
            else -> listOfNotNull(panel) + matches.groupBy { DateFormat2().format(it.timeMs, "LLLL yyyy") }
                .flatMap { (month, monthMatches) ->
                    listOf(TagMatchesHeaderItem(month)) + matchTeaserUIMapper.mapMatches(
                        monthMatches.map { it.toModel() },
                        monthMatches.filter { it.isSubscribed }.map { it.id }.toSet(),
                    )
                }
        }
    }

    /**
     * Odds are always empty here, so the teasers built from these models carry no odds.
     */
    private fun Match.toModel() = MatchModel(id, state, timeMs, isOnlyDate, liveMinute, homeTeam.toModel(), awayTeam.toModel(), odds = emptyList())

    /**
     * hasFlag is always false, so the team rows are drawn without flags.
     */
    private fun Match.MatchTeam.toModel() = MatchModel.MatchTeam(team, score, penaltyScore, hasFlag = false)
}
