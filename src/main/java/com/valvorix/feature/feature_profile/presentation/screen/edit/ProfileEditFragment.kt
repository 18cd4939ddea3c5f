/*
 * Shows the edit form for one user's profile and hands every keystroke and tap to
 * ProfileEditViewModel, which owns all state. The user id comes from the fragment arguments when
 * the view model is first created. The collected state then selects one of three bodies: a
 * spinner, a retry view after a failed load, or the form. EditContent only renders state and calls
 * back; validation and saving happen in the view model.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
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

class ProfileEditFragment : Fragment(), BackPressHandler {

    private val viewModel: ProfileEditViewModel by viewModels {
        // orEmpty turns a missing user id key into an empty string, but requireArguments still
        // throws when the fragment has no arguments at all, so create it through newInstance.
        profileComponent().editViewModelFactory(requireArguments().getString(ARG_USER_ID).orEmpty())
    }

    /**
     * The back key goes through the view model's navigator like the toolbar back button, and true
     * is returned in every case.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            ProfileScreen(title = stringResource(R.string.profile_edit_title), onBackClick = viewModel::goBack) {
                // isLoading is tested first because load resets the whole state, so tapping retry
                // shows the spinner instead of the error view.
                when {
                    state.isLoading -> LoadingView()
                    state.loadError != null -> ErrorView(onRetryClick = { viewModel.load() })
                    else -> EditContent(state, viewModel)
                }
            }
        }

    companion object {
        private const val ARG_USER_ID = "user_id"

        fun newInstance(userId: String): ProfileEditFragment =
            ProfileEditFragment().apply { arguments = bundleOf(ARG_USER_ID to userId) }
    }
}

/**
 * Renders the form from state alone: each edit goes to the view model and comes back through
 * state, so the text shown is always the state's copy.
 */
@Composable
private fun EditContent(state: ProfileEditState, viewModel: ProfileEditViewModel) {
    Column(modifier = Modifier.padding(16.dp)) {
        OutlinedTextField(
            value = state.name,
            onValueChange = { viewModel.onNameChange(it) },
            label = { Text(stringResource(R.string.profile_edit_name)) },
            isError = state.nameError != null,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Shows the error from the last save attempt or the characters left. The count uses the
        // trimmed name, so with a limit of 30 the name "  Ann " leaves 27. Past the limit it turns
        // negative, for example -3 at 33 characters, because nameError is set only on save.
        val hint = when (state.nameError) {
            NameError.EMPTY -> stringResource(R.string.profile_edit_name_empty)
            NameError.TOO_LONG -> stringResource(R.string.profile_edit_name_too_long, ProfileEditViewModel.NAME_MAX_LENGTH)
            null -> (ProfileEditViewModel.NAME_MAX_LENGTH - state.name.trim().length).toString()
        }
        Text(text = hint, style = TextStyles.caption, color = ThemeColors.textSecondary.color)
        OutlinedTextField(
            value = state.bio,
            onValueChange = { viewModel.onBioChange(it) },
            label = { Text(stringResource(R.string.profile_edit_bio)) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
        // Enabled only when a trimmed field differs from the saved profile and no save is running,
        // which blocks a second tap while a request is in flight.
        Button(
            onClick = { viewModel.onSaveClick() },
            enabled = state.isChanged && !state.isSaving,
            modifier = Modifier.padding(top = 16.dp),
        ) {
            Text(stringResource(R.string.profile_edit_save))
        }
        // A failed save outranks the success note; onSaveClick clears saveError when it starts,
        // and any edit clears isSaved, so the note goes away once the user types.
        val message = when {
            state.saveError != null -> stringResource(R.string.profile_edit_save_failed)
            state.isSaved -> stringResource(R.string.profile_edit_saved)
            else -> null
        }
        message?.let { Text(text = it, style = TextStyles.body, color = ThemeColors.textPrimary.color, modifier = Modifier.padding(top = 8.dp)) }
    }
}
