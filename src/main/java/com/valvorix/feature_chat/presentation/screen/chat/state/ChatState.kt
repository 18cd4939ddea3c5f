/*
 * The chat screen's data types: ChatState, the single state ChatViewModel reduces; ChatRenderState
 * for the computed list; ChatHighlightState, kept in a separate flow; and the one-off side
 * effects. The default pages of one loading item matches the default LOADING state, so the first
 * frame shows loading before any render.
 */
package com.valvorix.feature_chat.presentation.screen.chat.state

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.chats.Chat
import com.valvorix.common.common_models.domain.chats.ChatMessage
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatLoadingItem

/**
 * The chat screen. The chat is found by chatId, else by entityId. messages are newest first;
 * pages is what the list shows, recomputed by ChatMessagesState from the other fields.
 * unreadAfterId: the last message read before the screen opened, when newer ones followed it.
 * readMessageId: the newest message reported as read.
 */
data class ChatState(
    val chatId: String,
    val entityId: String,
    val isStandalone: Boolean,
    val chat: Chat? = null,
    val loadingState: LoadUIStateType = LoadUIStateType.LOADING,
    val messages: List<ChatMessage> = emptyList(),
    val hasMore: Boolean = false,
    val loadedPages: Int = 0,
    val olderPageState: LoadUIStateType = LoadUIStateType.NONE,
    val unreadAfterId: String? = null,
    val readMessageId: String? = null,
    val myUserId: String = "",
    val input: String = "",
    val isSending: Boolean = false,
    val pages: ChatRenderState = ChatRenderState(listOf(ChatLoadingItem)),
)

/**
 * The list items in list order: index 0 is the newest, shown at the bottom.
 */
data class ChatRenderState(
    val items: List<ScreenItem> = emptyList(),
)

/**
 * The list item at index is highlighted while isHighlighted.
 */
data class ChatHighlightState(
    val index: Int = -1,
    val isHighlighted: Boolean = false,
)

/**
 * Effects the fragment handles once each: ShowMessage appears as a snackbar, and ScrollTo animates
 * the list to an index in ChatRenderState.items, where 0 is the newest message.
 */
sealed interface ChatSideEffect {
    data class ShowMessage(val text: String) : ChatSideEffect

    data class ScrollTo(val index: Int) : ChatSideEffect
}
