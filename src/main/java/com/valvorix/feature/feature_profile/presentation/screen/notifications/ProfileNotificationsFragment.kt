/*
 * Shows the user's discussions from ProfileNotificationsViewModel, each as a row with its unread
 * count, and opens a discussion's thread on tap. The view model loads only when the fragment calls
 * load in onResume, so the list refreshes whenever the screen comes back to the front. The
 * collected state selects a spinner, a retry view or the list.
 */
package com.valvorix.feature.feature_profile.presentation.screen.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.feature.feature_profile.di.profileComponent
import com.valvorix.feature.feature_profile.presentation.compose.ProfileRow
import com.valvorix.feature.feature_profile.presentation.compose.ProfileScreen
import org.orbitmvi.orbit.compose.collectAsState
import org.talnotix.mu.R

class ProfileNotificationsFragment : Fragment(), BackPressHandler {

    private val viewModel: ProfileNotificationsViewModel by viewModels { profileComponent().notificationsViewModelFactory() }

    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            ProfileScreen(title = stringResource(R.string.profile_settings_notifications), onBackClick = viewModel::goBack) {
                // error is checked before the list, so a failed refresh replaces a list already on
                // screen with the retry view.
                when {
                    state.isLoading -> LoadingView()
                    state.error != null -> ErrorView(onRetryClick = { viewModel.load() })
                    else -> Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        state.discussions.forEach { chat ->
                            val unread = chat.unreadCount.takeIf { it > 0 }
                                ?.let { pluralStringResource(R.plurals.profile_notifications_unread, it, it) }
                            ProfileRow(chat.title, unread) { viewModel.onDiscussionClick(chat.id) }
                        }
                    }
                }
            }
        }

    /**
     * The view model's container has no onCreate, so this call triggers the first load as well as
     * every reload.
     */
    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    companion object {
        fun newInstance(): ProfileNotificationsFragment = ProfileNotificationsFragment()
    }
}
