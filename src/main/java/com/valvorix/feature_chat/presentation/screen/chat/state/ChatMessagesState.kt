/*
 * Builds each new ChatState for ChatViewModel, and for every change that alters what the list
 * shows it also recomputes pages by mapping messages to list items. Loading and error states
 * replace the whole list with a single item. Otherwise the list holds the messages newest first,
 * at most one unread divider, and a trailing item for older pages.
 */
package com.valvorix.feature_chat.presentation.screen.chat.state

import androidx.annotation.StringRes
import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.chats.Chat
import com.valvorix.common.common_models.domain.chats.ChatMessage
import com.valvorix.common.common_models.domain.chats.ChatMessagesPage
import com.valvorix.common.common_ui.presentation.mapper.chat.ChatMessagesUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatLoadingItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatPageErrorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatUnreadDividerItem
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Every change of the chat screen's state; each one that touches the messages renders the list
 * again.
 */
class ChatMessagesState(
    private val chatMessagesUIMapper: ChatMessagesUIMapper,
    private val resourceManager: ResourceManager,
) {

    fun loading(state: ChatState) = render(state.copy(loadingState = LoadUIStateType.LOADING))

    fun withError(state: ChatState) = render(state.copy(loadingState = LoadUIStateType.ERROR))

    /**
     * The first page resets the paging: one page loaded and no older-page error. The unread marker
     * is the last read id unless that is already the newest message: with messages m5, m4, m3 and
     * last read m4 it is m4; with last read m5 it is null.
     */
    fun withChat(state: ChatState, chat: Chat, page: ChatMessagesPage, myUserId: String) = render(
        state.copy(
            chat = chat,
            loadingState = LoadUIStateType.NONE,
            messages = page.messages,
            hasMore = page.hasMore,
            loadedPages = 1,
            olderPageState = LoadUIStateType.NONE,
            unreadAfterId = chat.lastReadMessageId?.takeIf { it != page.messages.firstOrNull()?.id },
            readMessageId = chat.lastReadMessageId,
            myUserId = myUserId,
        )
    )

    fun olderLoading(state: ChatState) = render(state.copy(olderPageState = LoadUIStateType.LOADING))

    /**
     * The older page is appended at the end, since messages run newest first. Any message already
     * present by id is dropped, so overlapping pages add nothing twice.
     */
    fun withOlderPage(state: ChatState, page: ChatMessagesPage) = render(
        state.copy(
            messages = state.messages + page.messages.filter { message -> state.messages.none { it.id == message.id } },
            hasMore = page.hasMore,
            loadedPages = state.loadedPages + 1,
            olderPageState = LoadUIStateType.NONE,
        )
    )

    fun withOlderPageError(state: ChatState) = render(state.copy(olderPageState = LoadUIStateType.ERROR))

    /**
     * A message that is already there (one the user sent) is not added twice.
     */
    fun withNewMessage(state: ChatState, message: ChatMessage) =
        if (state.messages.any { it.id == message.id }) state else render(state.copy(messages = listOf(message) + state.messages))

    /**
     * The sent message is the user's own, so its author is the user from now on.
     */
    fun withSentMessage(state: ChatState, message: ChatMessage) = render(
        state.copy(
            messages = if (state.messages.any { it.id == message.id }) state.messages else listOf(message) + state.messages,
            myUserId = message.authorId,
            input = "",
            isSending = false,
        )
    )

    /**
     * The message keeps its place and is marked deleted with its text cleared.
     */
    fun withDeletedMessage(state: ChatState, messageId: String) = render(
        state.copy(messages = state.messages.map { if (it.id == messageId) it.copy(isDeleted = true, text = "") else it })
    )

    /**
     * These three skip render because the list items do not depend on readMessageId, input or
     * isSending.
     */
    fun withRead(state: ChatState, messageId: String) = state.copy(readMessageId = messageId)

    fun withInput(state: ChatState, text: String) = state.copy(input = text)

    fun sending(state: ChatState, isSending: Boolean) = state.copy(isSending = isSending)

    fun text(@StringRes resId: Int): String = resourceManager.getString(resId)

    private fun render(state: ChatState): ChatState {
        val items: List<ScreenItem> = when (state.loadingState) {
            LoadUIStateType.LOADING -> listOf(ChatLoadingItem)
            LoadUIStateType.ERROR -> listOf(ChatPageErrorUIModel(position = 0))
            // A divider goes before the last read message when newer ones sit above it in the
            // list; index 0 has nothing newer, so it never gets a divider.
            LoadUIStateType.NONE -> buildList {
                state.messages.forEachIndexed { index, message ->
                    if (index > 0 && message.id == state.unreadAfterId) add(ChatUnreadDividerItem)
                    add(chatMessagesUIMapper.map(message, state.myUserId))
                }
                when {
                    // The trailing item is an error carrying loadedPages as its position, or a
                    // loading item when more pages exist. After the first page an older-page error
                    // has position 1, which retryPage sends to loadOlderMessages. The full-screen
                    // error has position 0, which retries loadChat.
                    state.olderPageState == LoadUIStateType.ERROR -> add(ChatPageErrorUIModel(position = state.loadedPages))
                    state.hasMore -> add(ChatLoadingItem)
                }
            }
        }
        return state.copy(pages = ChatRenderState(items))
    }
}
