/*
 * Runs the chat screen's logic over an Orbit container. Creation starts loadChat, which fetches
 * the room and its first page and then starts a collector for new messages. Paging, sending,
 * deleting and quoting run as separate intents, each reducing the state through ChatMessagesState,
 * and notices for the user go out as side effects. The three Job fields keep the chat load, the
 * older-page load and the new-message collector from running twice, and every change to the newest
 * message ends in markNewestRead.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.chats.domen.ChatsRepository
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.chat.MessageItem
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.models.chats.SendChatMessageIntent
import com.valvorix.feature_chat.presentation.screen.chat.compose.Report
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatHighlightState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatMessagesState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatState
import com.valvorix.feature_chat.presentation.screen.chat.tool.MessageIndexFinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container

/**
 * The chat: loads the chat room and its newest messages, pages older ones, takes new ones as they
 * come, and reports the newest shown message as read.
 */
class ChatViewModel(
    chatId: String,
    entityId: String,
    isStandalone: Boolean,
    private val chatsRepository: ChatsRepository,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val stateReducer: ChatMessagesState,
    private val messageIndexFinder: MessageIndexFinder,
    private val navigator: AppNavigator,
) : ViewModel(), ContainerHost<ChatState, ChatSideEffect> {

    /**
     * The initial state carries the constructor's ids and standalone flag, and onCreate triggers
     * the first load.
     */
    override val container =
        container<ChatState, ChatSideEffect>(ChatState(chatId, entityId, isStandalone), onCreate = { loadChat() })

    /**
     * The highlight lives outside the container, so the timed on and off in showQuotedMessage do
     * not produce whole ChatState changes.
     */
    private val highlightState = MutableStateFlow(ChatHighlightState())
    val highlight: StateFlow<ChatHighlightState> = highlightState.asStateFlow()

    private var chatJob: Job? = null
    private var olderJob: Job? = null
    private var newMessagesJob: Job? = null

    /**
     * Does nothing while the chat loads or once it is there.
     */
    fun loadChat() {
        // A load that is still running is not started again; a finished one that ended in error
        // can be, which is how retry works.
        if (chatJob?.isActive == true) return
        chatJob = intent {
            if (state.chat != null) return@intent
            reduce { stateReducer.loading(state) }
            // A failed user lookup leaves the id empty rather than stopping the load.
            val myUserId = getCurrentUserIdInteractor.execute().getOrNull().orEmpty()
            // If either request fails, the state moves to error without setting chat, so a later
            // retry fetches the room again.
            val chat = when (val result = chatsRepository.getChatRoom(state.chatId, state.entityId)) {
                is OperationResult.Success -> result.value
                is OperationResult.Failure -> return@intent reduce { stateReducer.withError(state) }
            }
            when (val page = chatsRepository.getChatMessages(GetChatMessagesIntent(chat.id))) {
                is OperationResult.Success -> {
                    reduce { stateReducer.withChat(state, chat, page.value, myUserId) }
                    // The read mark and the listener start only after the first page is in the
                    // state, so markNewestRead sees the newest message.
                    markNewestRead()
                    listenNewMessages(chat.id)
                }
                is OperationResult.Failure -> reduce { stateReducer.withError(state) }
            }
        }
    }

    /**
     * The page before the oldest message shown; does nothing while one loads or when none is left.
     */
    fun loadOlderMessages() {
        if (olderJob?.isActive == true) return
        olderJob = intent {
            val chat = state.chat ?: return@intent
            // With no more pages or no messages there is nothing to page from; the request asks
            // for messages before the oldest one shown, which is the last in the list.
            if (!state.hasMore || state.messages.isEmpty()) return@intent
            reduce { stateReducer.olderLoading(state) }
            when (val page = chatsRepository.getChatMessages(GetChatMessagesIntent(chat.id, before = state.messages.last().id))) {
                is OperationResult.Success -> reduce { stateReducer.withOlderPage(state, page.value) }
                is OperationResult.Failure -> reduce { stateReducer.withOlderPageError(state) }
            }
        }
    }

    /**
     * Page 0 is the chat itself, any other an older page.
     */
    fun retryPage(page: Int) = if (page == 0) loadChat() else loadOlderMessages()

    /**
     * A blocking intent, so each keystroke is in the state before the call returns and the field
     * does not lag behind typing.
     */
    fun onInputChange(text: String) = blockingIntent {
        reduce { stateReducer.withInput(state, text) }
    }

    fun sendMessage() = intent {
        val chat = state.chat ?: return@intent
        val text = state.input.trim()
        // Text of only whitespace is ignored; on failure the text stays in the input so it can be
        // sent again.
        if (text.isEmpty() || state.isSending) return@intent
        reduce { stateReducer.sending(state, true) }
        when (val result = chatsRepository.sendChatMessage(SendChatMessageIntent(chat.id, text))) {
            is OperationResult.Success -> {
                reduce { stateReducer.withSentMessage(state, result.value) }
                // Index 0 is the newest item, so this brings the sent message into view.
                postSideEffect(ChatSideEffect.ScrollTo(0))
                markNewestRead()
            }
            is OperationResult.Failure -> {
                reduce { stateReducer.sending(state, false) }
                postSideEffect(ChatSideEffect.ShowMessage(stateReducer.text(R.string.chat_send_error)))
            }
        }
    }

    fun deleteMessage(item: MessageItem) = intent {
        // On failure the message stays as it was and only a notice is shown.
        when (chatsRepository.deleteChatMessage(item.id)) {
            is OperationResult.Success -> reduce { stateReducer.withDeletedMessage(state, item.id) }
            is OperationResult.Failure -> postSideEffect(ChatSideEffect.ShowMessage(stateReducer.text(R.string.chat_delete_error)))
        }
    }

    /**
     * Puts the author's name before the text being written.
     */
    fun replyTo(item: MessageItem) = blockingIntent {
        // The name is put before whatever is already typed: author Ann and input hi give "Ann,
        // hi", and an empty input gives "Ann, ".
        reduce { stateReducer.withInput(state, "${item.authorName}, ${state.input}") }
    }

    /**
     * The server takes no reports of chat messages; the user is told so.
     */
    fun reportMessage(item: MessageItem, reason: Report) = intent {
        postSideEffect(ChatSideEffect.ShowMessage(stateReducer.text(R.string.chat_report_unavailable)))
    }

    /**
     * Scrolls to the quoted message and highlights it for a while; a message not loaded yet is
     * named as such.
     */
    fun showQuotedMessage(messageId: String) = intent {
        // -1 means the message is not among the loaded items, so nothing scrolls or is
        // highlighted.
        val index = messageIndexFinder.indexOfMessage(messageId, state)
        if (index == -1) {
            postSideEffect(ChatSideEffect.ShowMessage(stateReducer.text(R.string.chat_message_not_loaded)))
            return@intent
        }
        postSideEffect(ChatSideEffect.ScrollTo(index))
        // The highlight stays on for HIGHLIGHT_MS and then turns off, keeping the same index.
        highlightState.value = ChatHighlightState(index, isHighlighted = true)
        delay(HIGHLIGHT_MS)
        highlightState.value = ChatHighlightState(index, isHighlighted = false)
    }

    fun openAuthor(authorId: String) {
        if (authorId.isNotEmpty()) navigator.openProfile(authorId)
    }

    fun goBack() = navigator.goBack()

    private fun listenNewMessages(chatId: String) {
        // Only one collector is ever started; the check does not look at whether it is still
        // active.
        if (newMessagesJob != null) return
        newMessagesJob = intent {
            // Each incoming message is added unless its id is already shown, such as one this user
            // just sent, and then reported as read.
            chatsRepository.getLastChatMessageFlow(chatId).collect { message ->
                reduce { stateReducer.withNewMessage(state, message) }
                markNewestRead()
            }
        }
    }

    private suspend fun Syntax<ChatState, ChatSideEffect>.markNewestRead() {
        val chat = state.chat ?: return
        val newestId = state.messages.firstOrNull()?.id ?: return
        // Only a newer message is reported: with readMessageId m4 and newest m4 nothing is sent. A
        // failed call leaves readMessageId unchanged, so the next change tries again.
        if (newestId == state.readMessageId) return
        if (chatsRepository.setChatMessageReadStatus(chat.id, newestId) is OperationResult.Success) {
            reduce { stateReducer.withRead(state, newestId) }
        }
    }

    private companion object {
        const val HIGHLIGHT_MS = 1_500L
    }
}
