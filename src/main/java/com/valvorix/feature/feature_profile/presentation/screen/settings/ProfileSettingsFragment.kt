/*
 * Renders the settings menu from ProfileSettingsViewModel's state and forwards each row tap, the
 * delete confirmation and its dismissal to the view model. The fragment calls load on every
 * onResume. SettingsScreen uses state flags to choose the rows: account rows when userId is set,
 * and optional language and subscription rows. It also shows a confirmation dialog for deleting
 * the account, which is replaced by a spinner while the deletion runs.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.feature.feature_profile.di.profileComponent
import com.valvorix.feature.feature_profile.presentation.compose.ProfileRow
import com.valvorix.feature.feature_profile.presentation.compose.ProfileScreen
import com.valvorix.feature.feature_profile.presentation.screen.settings.state.ProfileSettingsState
import com.valvorix.feature.feature_profile.presentation.screen.settings.view_model.ProfileSettingsViewModel
import compose.TextStyles
import compose.ThemeColors
import org.orbitmvi.orbit.compose.collectAsState
import org.talnotix.mu.R

class ProfileSettingsFragment : Fragment(), BackPressHandler {

    private val viewModel: ProfileSettingsViewModel by viewModels { profileComponent().settingsViewModelFactory() }

    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            SettingsScreen(state, viewModel)
        }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the front, not only when it is first created.
        viewModel.load()
    }

    companion object {
        fun newInstance(): ProfileSettingsFragment = ProfileSettingsFragment()
    }
}

/**
 * Builds the whole screen from state; rows only call into the view model, which decides what each
 * tap does.
 */
@Composable
private fun SettingsScreen(state: ProfileSettingsState, viewModel: ProfileSettingsViewModel) {
    ProfileScreen(title = stringResource(R.string.profile_settings_title), onBackClick = viewModel::goBack) {
        // While deleting, only the spinner is drawn, and returning early skips the rows and the
        // dialog, so none of them can be tapped during the deletion.
        if (state.isDeleting) {
            LoadingView()
            return@ProfileScreen
        }
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // userId decides the sign-in rows: non-null gives the profile and edit rows, null
            // gives a single sign-in row.
            if (state.userId != null) {
                ProfileRow(stringResource(R.string.profile_settings_my_profile), onClick = viewModel::onProfileClick)
                ProfileRow(stringResource(R.string.profile_settings_edit_profile), onClick = viewModel::onEditProfileClick)
            } else {
                // This row also calls onProfileClick; what it opens for a signed-out user is
                // decided in the view model.
                ProfileRow(stringResource(R.string.profile_settings_sign_in), onClick = viewModel::onProfileClick)
            }
            ProfileRow(stringResource(R.string.profile_settings_notifications), onClick = viewModel::onNotificationsClick)
            // Hidden when canChangeLanguage is false; otherwise the current language shows as the
            // row's secondary text.
            if (state.canChangeLanguage) {
                ProfileRow(stringResource(R.string.profile_settings_language), state.language, onClick = viewModel::onLanguageClick)
            }
            if (state.showSubscription) {
                // The secondary text appears only when hasActiveSubscription is true.
                ProfileRow(
                    stringResource(R.string.profile_settings_subscription),
                    if (state.hasActiveSubscription) stringResource(R.string.profile_settings_subscription_active) else null,
                    onClick = viewModel::onSubscriptionClick,
                )
            }
            ProfileRow(stringResource(R.string.profile_settings_rules), onClick = viewModel::onRulesClick)
            // The developer settings row is shown to every user, signed in or not.
            ProfileRow(stringResource(R.string.profile_settings_developer), onClick = viewModel::onHiddenSettingsClick)
            // Logout and account deletion use the same userId test, so they appear only for a
            // signed-in user.
            if (state.userId != null) {
                ProfileRow(stringResource(R.string.profile_settings_logout), onClick = viewModel::onLogoutClick)
                ProfileRow(stringResource(R.string.profile_settings_delete_account), onClick = viewModel::onDeleteAccountClick)
            }
            // Shown below the rows after a failed deletion, for as long as deleteError stays set
            // in state.
            if (state.deleteError != null) {
                Text(
                    text = stringResource(R.string.profile_settings_delete_failed),
                    style = TextStyles.body,
                    color = ThemeColors.textSecondary.color,
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
        // Tapping outside the dialog and tapping Cancel both call onDeleteAccountDismiss; only the
        // confirm button calls onDeleteAccountConfirm.
        if (state.isDeleteConfirmShown) {
            AlertDialog(
                onDismissRequest = viewModel::onDeleteAccountDismiss,
                text = { Text(stringResource(R.string.profile_settings_delete_confirm)) },
                confirmButton = {
                    TextButton(onClick = viewModel::onDeleteAccountConfirm) { Text(stringResource(R.string.profile_settings_delete)) }
                },
                dismissButton = {
                    TextButton(onClick = viewModel::onDeleteAccountDismiss) { Text(stringResource(R.string.profile_cancel)) }
                },
            )
        }
    }
}
