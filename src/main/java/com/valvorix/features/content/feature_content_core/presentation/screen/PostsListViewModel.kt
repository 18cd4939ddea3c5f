/*
 * Loads a list of posts into a PostsListState through an Orbit container that sends no side
 * effects, and turns clicks into navigator calls. Nothing loads by itself because there is no
 * onCreate, so the screen must call load, which is also how it refreshes.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.content.domain.PostsRepository
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.core.core_navigation_api.AppNavigator
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

data class PostsListState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val posts: List<Post> = emptyList(),
)

/**
 * User posts, newest first: those of the blog [blogId] when given, else those of [pageType]
 * (all posts when null). Writing a post needs a signed-in user, else sign-in opens.
 */
class PostsListViewModel(
    private val blogId: String?,
    private val pageType: String?,
    private val postsRepository: PostsRepository,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val navigator: AppNavigator,
) : ViewModel(), ContainerHost<PostsListState, Nothing> {

    override val container = container<PostsListState, Nothing>(PostsListState())

    /**
     * Loads the posts again, so that a post written meanwhile shows.
     */
    fun load() = intent {
        // Progress shows only while nothing has loaded yet; a refresh over posts already shown
        // keeps them on screen while the request runs.
        if (state.posts.isEmpty()) reduce { state.copy(isLoading = true, isError = false) }
        val result = postsRepository.getPosts(blogId, pageType)
        // A success builds a fresh state, which clears an earlier error. A failure keeps the posts
        // and sets the error flag, and PostsList checks that flag before the posts.
        reduce {
            when (result) {
                is OperationResult.Success -> PostsListState(isLoading = false, posts = result.value)
                is OperationResult.Failure -> state.copy(isLoading = false, isError = true)
            }
        }
    }

    /**
     * Navigates at once, outside any intent, and sends the content type by its enum name.
     */
    fun onPostClick(post: Post) = navigator.openPostComments(post.id, ContentType.POST.name)

    fun onCreatePostClick() = intent {
        // A failed lookup, a null id and an empty id all count as signed out and open the sign-in
        // screen.
        if (getCurrentUserIdInteractor.execute().getOrNull().isNullOrEmpty()) navigator.openAuthScreen() else navigator.openPostFeed("")
    }

    fun onAuthorClick(authorId: String) = navigator.openProfile(authorId)

    fun goBack() = navigator.goBack()
}
