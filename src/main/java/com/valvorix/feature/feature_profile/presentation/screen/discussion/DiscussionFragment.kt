/*
 * Shows one discussion thread in Compose. The fragment reads the thread id from its arguments,
 * builds its view model through the profile component and renders that view model's state: a
 * loader, an error with retry, or a reply field above the message list. The back press and the
 * top-bar icon both call goBack.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_models.domain.chats.ChatMessage
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.feature.feature_profile.di.profileComponent
import com.valvorix.feature.feature_profile.presentation.compose.ProfileScreen
import compose.TextStyles
import compose.ThemeColors
import org.orbitmvi.orbit.compose.collectAsState
import org.talnotix.mu.R

class DiscussionFragment : Fragment(), BackPressHandler {

    /**
     * The factory lambda runs only when the view model is first created, which is when
     * requireArguments is read. A missing thread id becomes an empty string.
     */
    private val viewModel: DiscussionViewModel by viewModels {
        profileComponent().discussionViewModelFactory(requireArguments().getString(ARG_THREAD_ID).orEmpty())
    }

    /**
     * Always returns true after handing navigation to the view model.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            // Recomposes whenever the container emits a new DiscussionState.
            val state by viewModel.collectAsState()
            // Until the chat room's title loads, the empty title falls back to the string
            // resource.
            ProfileScreen(title = state.title.ifEmpty { stringResource(R.string.profile_discussion_title) }, onBackClick = viewModel::goBack) {
                // Loading is checked before the error, so a retry, which resets the state, shows
                // the loader first.
                when {
                    state.isLoading -> LoadingView()
                    // Retry reruns the whole load, which clears the messages but keeps the typed
                    // text.
                    state.error != null -> ErrorView(onRetryClick = { viewModel.load() })
                    else -> {
                        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            // sendError only marks the field; typing clears it through
                            // onTextChange.
                            OutlinedTextField(
                                value = state.text,
                                onValueChange = { viewModel.onTextChange(it) },
                                placeholder = { Text(stringResource(R.string.profile_discussion_reply)) },
                                isError = state.sendError != null,
                                modifier = Modifier.weight(1f),
                            )
                            // Disabled while a send runs; the view model also ignores repeated
                            // clicks.
                            TextButton(onClick = { viewModel.onSendClick() }, enabled = !state.isSending) {
                                Text(stringResource(R.string.profile_discussion_send))
                            }
                        }
                        // Draws the messages in state order, newest first, in a plain scrolling
                        // column, so every message is composed at once.
                        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                            state.messages.forEach { MessageItem(it) }
                        }
                    }
                }
            }
        }

    companion object {
        private const val ARG_THREAD_ID = "thread_id"

        /**
         * Puts the thread id into the arguments, where the view model factory reads it.
         */
        fun newInstance(threadId: String): DiscussionFragment =
            DiscussionFragment().apply { arguments = bundleOf(ARG_THREAD_ID to threadId) }
    }
}

/**
 * System messages have no author line and use the caption style; deleted messages show a
 * placeholder string instead of their text.
 */
@Composable
private fun MessageItem(message: ChatMessage) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        if (!message.isSystem) {
            Text(text = message.authorName, style = TextStyles.label, color = ThemeColors.textSecondary.color)
        }
        Text(
            text = if (message.isDeleted) stringResource(R.string.profile_discussion_deleted) else message.text,
            style = if (message.isSystem) TextStyles.caption else TextStyles.body,
            color = ThemeColors.textPrimary.color,
        )
    }
}
