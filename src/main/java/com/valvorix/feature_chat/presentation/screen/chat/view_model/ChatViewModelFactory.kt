/*
 * Creates one ChatViewModel per call. It passes the three chat arguments through unchanged and
 * takes a fresh instance from each Provider at that moment, so the graph builds the collaborators
 * only when the view model itself is built.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.chats.domen.ChatsRepository
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatMessagesState
import com.valvorix.feature_chat.presentation.screen.chat.tool.MessageIndexFinder
import javax.inject.Provider

/**
 * Builds the view model of one chat screen, the chat named by its arguments.
 */
class ChatViewModelFactory(
    private val chatId: String,
    private val entityId: String,
    private val isStandalone: Boolean,
    private val chatsRepository: Provider<ChatsRepository>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val stateReducer: Provider<ChatMessagesState>,
    private val messageIndexFinder: Provider<MessageIndexFinder>,
    private val navigator: Provider<AppNavigator>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Asking for any other class fails here with IllegalArgumentException. That check is what
        // makes the unchecked cast below hold, since T is erased at run time.
        require(modelClass == ChatViewModel::class.java)
        @Suppress("UNCHECKED_CAST")
        return ChatViewModel(
            chatId,
            entityId,
            isStandalone,
            chatsRepository.get(),
            getCurrentUserIdInteractor.get(),
            stateReducer.get(),
            messageIndexFinder.get(),
            navigator.get(),
        ) as T
    }
}
