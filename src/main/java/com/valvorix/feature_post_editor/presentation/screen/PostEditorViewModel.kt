/*
 * Keeps the editor's state in an Orbit container and loads it when the container starts. Field
 * edits and the save button become state changes, navigation or a SaveFailed side effect. Sign-in
 * is checked before anything else, and a post is fetched only for a non-empty id.
 */
package com.valvorix.feature_post_editor.presentation.screen

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.content.domain.PostsRepository
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.core.core_navigation_api.AppNavigator
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container

data class PostEditorState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isSignedIn: Boolean = true,
    val isSaving: Boolean = false,
    val title: String = "",
    val text: String = "",
) {
    /**
     * Example: the title "  Match report  " trims to 12 characters and passes. A trimmed title of
     * 121 characters, a blank title, blank text or a save in progress each make this false. The
     * text has no length limit.
     */
    val canSave: Boolean
        get() = !isSaving && title.isNotBlank() && text.isNotBlank() && title.trim().length <= TITLE_MAX_LENGTH

    companion object {
        const val TITLE_MAX_LENGTH = 120
    }
}

sealed class PostEditorSideEffect {
    data object SaveFailed : PostEditorSideEffect()
}

/**
 * Writes a new post (empty [postId]) or changes the signed-in user's post [postId]. Only a
 * signed-in user writes; a saved new post opens in place of the editor.
 */
class PostEditorViewModel(
    private val postId: String,
    private val postsRepository: PostsRepository,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val navigator: AppNavigator,
) : ViewModel(), ContainerHost<PostEditorState, PostEditorSideEffect> {

    override val container = container<PostEditorState, PostEditorSideEffect>(PostEditorState(), onCreate = { load() })

    fun load() = intent {
        reduce { state.copy(isLoading = true, isError = false) }
        // Both a null and an empty user id end the load as signed out, which leaves the form
        // hidden.
        if (getCurrentUserIdInteractor.execute().getOrNull().isNullOrEmpty()) {
            reduce { state.copy(isLoading = false, isSignedIn = false) }
            return@intent
        }
        if (postId.isEmpty()) {
            reduce { state.copy(isLoading = false, isSignedIn = true) }
            return@intent
        }
        when (val result = postsRepository.getPost(postId)) {
            is OperationResult.Success ->
                reduce { state.copy(isLoading = false, isSignedIn = true, title = result.value.title, text = result.value.text) }
            is OperationResult.Failure -> reduce { state.copy(isLoading = false, isError = true) }
        }
    }

    /**
     * blockingIntent applies the edit before it returns, so the text field reads its new value
     * straight away while the user types.
     */
    fun onTitleChange(title: String) = blockingIntent { reduce { state.copy(title = title) } }

    fun onTextChange(text: String) = blockingIntent { reduce { state.copy(text = text) } }

    fun onSaveClick() = intent {
        // Checked again because a tap can arrive before the button redraws; once isSaving is set,
        // a second tap returns at once.
        if (!state.canSave) return@intent
        reduce { state.copy(isSaving = true) }
        // The trimmed values are sent. A null id asks for a new post, and the saved post's id
        // comes back in result.value.
        when (val result = postsRepository.savePost(postId.ifEmpty { null }, state.title.trim(), state.text.trim())) {
            is OperationResult.Success -> {
                // The editor closes first. Only a new post then opens its comment screen, so
                // saving an edit just closes the editor.
                navigator.goBack()
                if (postId.isEmpty()) navigator.openPostComments(result.value.id, ContentType.POST.name)
            }
            is OperationResult.Failure -> {
                // isSaving is cleared so the button is enabled again for another try.
                reduce { state.copy(isSaving = false) }
                postSideEffect(PostEditorSideEffect.SaveFailed)
            }
        }
    }

    fun onSignInClick() = navigator.openAuthScreen()

    fun goBack() = navigator.goBack()
}
