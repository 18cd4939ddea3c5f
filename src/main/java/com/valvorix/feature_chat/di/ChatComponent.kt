/*
 * Wires one chat screen. inject() builds a resource manager from the api client's context, sets
 * the fragment's snackbar controller, and gives the fragment a ChatViewModelFactory made from its
 * arguments and from providers over the dependencies and ChatModule.
 */
package com.valvorix.feature_chat.di

import com.valvorix.common.common_bl.chats.data.ChatsRepositoryImpl
import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.feature_chat.presentation.screen.chat.view_model.ChatViewModelFactory
import javax.inject.Provider

/**
 * The chat screen's graph over the app's [ChatDependencies]; the chats come from the network
 * source of the app's ApiClient.
 */
class ChatComponent(
    private val dependencies: ChatDependencies,
    private val module: ChatModule,
) {
    fun inject(fragment: ChatFragment) {
        val resourceManager = ResourceManagerImpl(dependencies.apiClient.context())
        fragment.snackbarController = module.provideComposeSnackbarUIController()
        // chatId, entityId and isStandalone are read from the fragment's arguments when inject
        // runs, so the arguments must be set before attach. Each Provider builds its object again
        // on every get, and that includes the repository.
        fragment.viewModelFactory = ChatViewModelFactory(
            fragment.chatId,
            fragment.entityId,
            fragment.isStandalone,
            Provider { ChatsRepositoryImpl(dependencies.apiClient.network().chatsNetworkSource(), dependencies.errorHandler) },
            Provider { dependencies.userInteractor },
            Provider { module.provideChatMessagesState(module.provideChatMessagesUIMapper(resourceManager), resourceManager) },
            Provider { module.provideChatTool() },
            Provider { dependencies.navigator },
        )
    }
}
