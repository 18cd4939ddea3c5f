/*
 * Dagger module supplying the chat screen's helpers: a MessageIndexFinder, a ChatMessagesUIMapper
 * built from the shared DateFormatter and a ResourceManager, a ChatMessagesState that wraps that
 * mapper, and a ComposeSnackbarUIController. No method carries a scope annotation, so Dagger calls
 * each one again for every injection.
 */
package com.valvorix.feature_chat.di

import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.chat.ChatMessagesUIMapper
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatMessagesState
import com.valvorix.feature_chat.presentation.screen.chat.tool.MessageIndexFinder
import dagger.Module
import dagger.Provides

@Module
class ChatModule {

    @Provides
    fun provideChatTool() = MessageIndexFinder()

    @Provides
    fun provideChatMessagesUIMapper(resourceManager: ResourceManager) : ChatMessagesUIMapper {
        return ChatMessagesUIMapper(
            DateTimeUIUtils.DateFormatter,
            resourceManager
        )
    }

    /**
     * The mapper argument comes from provideChatMessagesUIMapper in this module, so each state
     * gets its own freshly built mapper.
     */
    @Provides
    fun provideChatMessagesState(
        chatMessagesUIMapper: ChatMessagesUIMapper,
        resourceManager: ResourceManager,
    ) = ChatMessagesState(chatMessagesUIMapper, resourceManager)

    @Provides
    fun provideComposeSnackbarUIController() = ComposeSnackbarUIController()
}
