/*
 * Keeps at most one search running, held in searchJob. Each text change cancels the pending
 * search; too short a text resets the state, and longer text starts a new intent. That intent
 * waits, marks loading, then stores the results or an error. Retry reruns the current trimmed
 * query the same way.
 */
package com.example.feature_search.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_search.domain.SearchTagsInteractor
import com.example.feature_search.presentation.screen.state.SearchState
import com.valvorix.common.common_models.domain.tags.SearchTag
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * Searches the teams, tournaments and players as the user types: once the text holds
 * [MIN_QUERY_LENGTH] letters and has rested for [DEBOUNCE_MS]; a newer text cancels the search of
 * an older one. A found player opens the player screen, a team or tournament its tag.
 */
class SearchViewModel(
    private val appNavigator: AppNavigator,
    private val searchTagsInteractor: SearchTagsInteractor,
) : ViewModel(), ContainerHost<SearchState, Nothing> {

    /**
     * Starts from an empty SearchState and posts no side effects, as the Nothing type says.
     */
    override val container = container<SearchState, Nothing>(SearchState())

    private var searchJob: Job? = null

    fun onQueryChanged(text: String) {
        // Cancelling first stops an older search still waiting, so its answer cannot overwrite the
        // state of the newer text.
        searchJob?.cancel()
        val query = text.trim()
        // Length counts after trimming: "a " trims to "a", whose length 1 is below 2, so no search
        // runs.
        if (query.length < MIN_QUERY_LENGTH) {
            // A fresh SearchState drops old results, loading and error, but keeps the untrimmed
            // text for the field.
            intent { reduce { SearchState(query = text) } }
            return
        }
        // Earlier results stay in state until the new search answers.
        intent { reduce { state.copy(query = text) } }
        searchJob = search(query)
    }

    fun onRetryClick() {
        searchJob?.cancel()
        // A retry also waits DEBOUNCE_MS before asking again.
        searchJob = search(container.stateFlow.value.query.trim())
    }

    private fun search(query: String) = intent {
        // delay is cancellable, so newer text typed within these 300 ms ends this search before it
        // sets loading.
        delay(DEBOUNCE_MS)
        reduce { state.copy(loading = true, error = false) }
        searchTagsInteractor.execute(query)
            .onSuccessSuspend { found -> reduce { state.copy(loading = false, error = false, results = found) } }
            .onErrorSuspend { reduce { state.copy(loading = false, error = true, results = null) } }
    }

    fun onTagClick(tag: SearchTag) {
        when (tag.category) {
            // Players open by id; teams and tournaments open by tagId.
            TagCategory.FOOTBALL_PLAYER -> appNavigator.navigateToPlayer(tag.id)
            TagCategory.FOOTBALL_TEAM, TagCategory.FOOTBALL_TOURNAMENT -> appNavigator.openTag(tag.tagId)
        }
    }

    fun onBackClick() = appNavigator.goBack()

    companion object {
        const val MIN_QUERY_LENGTH = 2
        const val DEBOUNCE_MS = 300L
    }
}
