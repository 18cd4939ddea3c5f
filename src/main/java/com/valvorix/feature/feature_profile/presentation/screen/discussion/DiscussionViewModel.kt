/*
 * Keeps one discussion's state in an orbit container that has no side effects. Creating the
 * container starts load, which fetches the chat room for its title, then the messages, and marks
 * the newest one read. onSendClick posts the trimmed reply and puts the returned message at the
 * top.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.chats.domen.ChatsRepository
import com.valvorix.common.common_models.domain.chats.ChatMessage
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.models.chats.SendChatMessageIntent
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * messages are newest first; text is the reply being typed.
 */
data class DiscussionState(
    val isLoading: Boolean = true,
    val title: String = "",
    val messages: List<ChatMessage> = emptyList(),
    val error: Throwable? = null,
    val text: String = "",
    val isSending: Boolean = false,
    val sendError: Throwable? = null,
)

/**
 * One discussion: its newest messages, marked read once shown, and a reply field.
 */
class DiscussionViewModel(
    private val threadId: String,
    private val chatsRepository: ChatsRepository,
    private val navigator: AppNavigator,
) : ViewModel(), ContainerHost<DiscussionState, Nothing> {

    /**
     * onCreate runs load once when the container is created, so the screen starts loading without
     * being asked.
     */
    override val container = container<DiscussionState, Nothing>(DiscussionState(), onCreate = { load() })

    fun load() = intent {
        // Resets every field to its default, including isLoading back to true, but keeps the typed
        // reply so that a retry does not lose it.
        reduce { DiscussionState(text = state.text) }
        chatsRepository.getChatRoom(threadId, "")
            .flatMapSuspend { chat ->
                reduce { state.copy(title = chat.title) }
                // Runs only if getChatRoom succeeded; a failure there goes straight to the error
                // branch.
                chatsRepository.getChatMessages(GetChatMessagesIntent(threadId))
            }
            .onSuccessSuspend { page ->
                reduce { state.copy(isLoading = false, messages = page.messages) }
                // Marks the first message, which is the newest, as read; an empty page marks
                // nothing.
                page.messages.firstOrNull()?.let { chatsRepository.setChatMessageReadStatus(threadId, it.id) }
            }
            .onErrorSuspend { error -> reduce { state.copy(isLoading = false, error = error) } }
    }

    /**
     * Editing also clears any earlier send error.
     */
    fun onTextChange(text: String) = intent { reduce { state.copy(text = text, sendError = null) } }

    /**
     * A blank reply is not sent.
     */
    fun onSendClick() = intent {
        // Trimmed before sending, so "  hi " is posted as "hi".
        val text = state.text.trim()
        // Also drops clicks while a send is running, so a double tap posts only once.
        if (text.isEmpty() || state.isSending) return@intent
        reduce { state.copy(isSending = true, sendError = null) }
        // On success the server's message goes to the top and the field clears. On failure the
        // text stays for another try.
        chatsRepository.sendChatMessage(SendChatMessageIntent(threadId, text))
            .onSuccessSuspend { message -> reduce { state.copy(isSending = false, text = "", messages = listOf(message) + state.messages) } }
            .onErrorSuspend { error -> reduce { state.copy(isSending = false, sendError = error) } }
    }

    fun goBack() = navigator.goBack()
}
