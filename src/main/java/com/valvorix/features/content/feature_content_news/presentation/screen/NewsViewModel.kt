/*
 * Holds the state of one news article in an Orbit container and turns screen clicks into
 * navigation. load fetches the article by the id given at construction and reduces the result into
 * ContentState through ContentStateReducer: loading, then the article or an error. The article has
 * no one-off events, so the side effect type is Nothing. Every other method hands off to
 * AppNavigator, reading from the state only for the author id.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.content.domain.NewsRepository
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * A news article; its comments open on their own screen.
 */
class NewsViewModel(
    private val newsId: String,
    private val newsRepository: NewsRepository,
    private val navigator: AppNavigator,
    private val stateReducer: ContentStateReducer,
) : ViewModel(), ContainerHost<ContentState, Nothing> {

    /**
     * The container starts from an empty ContentState, whose empty title is what makes the first
     * load show the spinner.
     */
    override val container = container<ContentState, Nothing>(ContentState())

    /**
     * Loads the article again, so that the comment count follows comments written meanwhile.
     */
    fun load() = intent {
        // Only a state with no title yet gets the loading screen. A reload after the article is
        // shown keeps it visible until the new result replaces it or turns it into the error view.
        if (state.title.isEmpty()) reduce { stateReducer.showLoading(state) }
        when (val result = newsRepository.getNews(newsId)) {
            is OperationResult.Success -> reduce { stateReducer.setNews(state, result.value) }
            is OperationResult.Failure -> reduce { stateReducer.showError(state) }
        }
    }

    /**
     * The comments are not loaded here; the click leaves for another screen with the same article
     * id.
     */
    fun onCommentsClick() = navigator.openNewsDetails(newsId)

    /**
     * This runs inside intent because state is read there. The profile opened is the author of the
     * last article loaded, and an id is sent even before any article has arrived.
     */
    fun onAuthorClick() = intent { navigator.openProfile(state.authorId) }

    fun onImageClick(imageUrl: String) = navigator.openImageViewer(imageUrl)

    fun goBack() = navigator.goBack()
}
