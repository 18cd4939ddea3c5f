/*
 * Loads and sends the comments of one news article or post. It uses the posts repository for POST
 * and the news repository for any other type. Both intents run in the Orbit container, which holds
 * the state the fragment draws and delivers the side effects it reacts to.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments_container

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.content.domain.NewsRepository
import com.valvorix.common.common_bl.content.domain.PostsRepository
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.core.core_navigation_api.AppNavigator
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The comments of a news article or of a post ([contentType]); the signed-in user adds comments,
 * and writing without being signed in opens sign-in.
 */
class CommentsViewModel(
    private val contentId: String,
    private val contentType: ContentType,
    private val newsRepository: NewsRepository,
    private val postsRepository: PostsRepository,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val navigator: AppNavigator,
) : ViewModel(), ContainerHost<CommentsState, CommentsSideEffect> {

    /**
     * Runs load through onCreate, so the first fetch needs no call from the screen.
     */
    override val container = container<CommentsState, CommentsSideEffect>(CommentsState(), onCreate = { load() })

    fun load() = intent {
        // Clears an earlier error so that a retry shows the loading view again.
        reduce { state.copy(isLoading = true, isError = false) }
        val result = if (contentType == ContentType.POST) {
            postsRepository.getPostComments(contentId)
        } else {
            newsRepository.getNewsComments(contentId)
        }
        reduce {
            // Success builds a fresh state, which drops any error flag. Failure keeps the comments
            // already held and sets isError.
            when (result) {
                is OperationResult.Success -> CommentsState(isLoading = false, comments = result.value)
                is OperationResult.Failure -> state.copy(isLoading = false, isError = true)
            }
        }
    }

    fun onSendComment(text: String) = intent {
        // A null or empty user id counts as not signed in. The sign-in screen opens, nothing is
        // sent and no side effect is posted, so the typed text stays.
        if (getCurrentUserIdInteractor.execute().getOrNull().isNullOrEmpty()) {
            navigator.openAuthScreen()
            return@intent
        }
        val result = if (contentType == ContentType.POST) {
            postsRepository.sendPostComment(contentId, text)
        } else {
            newsRepository.sendNewsComment(contentId, text)
        }
        when (result) {
            is OperationResult.Success -> {
                // Appends the comment the repository returned to the end of the list instead of
                // reloading it.
                reduce { state.copy(comments = state.comments + result.value) }
                postSideEffect(CommentsSideEffect.CommentSent)
            }
            is OperationResult.Failure -> postSideEffect(CommentsSideEffect.CommentFailed)
        }
    }

    fun onAuthorClick(authorId: String) = navigator.openProfile(authorId)

    fun goBack() = navigator.goBack()
}
