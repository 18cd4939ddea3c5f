/*
 * Loads the discussions for the app name it was built with from ChatsRepository and keeps them in
 * state, with loading and error flags for the screen. Opening a discussion and going back call
 * AppNavigator directly and do not touch state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.notifications

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.chats.domen.ChatsRepository
import com.valvorix.common.common_models.domain.chats.Chat
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

data class ProfileNotificationsState(
    val isLoading: Boolean = true,
    val discussions: List<Chat> = emptyList(),
    val error: Throwable? = null,
)

/**
 * The user's notifications: the app's discussions, those with unread messages first.
 */
class ProfileNotificationsViewModel(
    private val chatsRepository: ChatsRepository,
    private val appName: String,
    private val navigator: AppNavigator,
) : ViewModel(), ContainerHost<ProfileNotificationsState, Nothing> {

    override val container = container<ProfileNotificationsState, Nothing>(ProfileNotificationsState())

    /**
     * Called each time the screen shows, so discussions read meanwhile lose their count.
     */
    fun load() = intent {
        // The spinner shows only while no list is held, so a refresh keeps the current list
        // visible. The previous error is cleared either way.
        reduce { state.copy(isLoading = state.discussions.isEmpty(), error = null) }
        chatsRepository.getChats(appName)
            .onSuccessSuspend { chats ->
                reduce { ProfileNotificationsState(isLoading = false, discussions = chats.sortedByDescending { it.unreadCount > 0 }) }
            }
            .onErrorSuspend { error -> reduce { state.copy(isLoading = false, error = error) } }
    }

    /**
     * The chat id from the tapped row is passed on as the thread id.
     */
    fun onDiscussionClick(threadId: String) = navigator.openThread(threadId)

    fun goBack() = navigator.goBack()
}
