/*
 * Draws the developer settings screen from HiddenSettingsViewModel's state: an editable endpoint
 * field, a status line below it, a save button and a read-only line telling whether the network
 * inspector is on. Typing and saving go to the view model, which validates the endpoint and writes
 * it. The fragment keeps no state of its own.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.feature.feature_profile.di.profileComponent
import com.valvorix.feature.feature_profile.presentation.compose.ProfileScreen
import compose.TextStyles
import compose.ThemeColors
import org.orbitmvi.orbit.compose.collectAsState
import org.talnotix.mu.R

class HiddenSettingsFragment : Fragment(), BackPressHandler {

    /**
     * The factory takes no arguments, because every value comes from the API client.
     */
    private val viewModel: HiddenSettingsViewModel by viewModels { profileComponent().hiddenSettingsViewModelFactory() }

    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            ProfileScreen(title = stringResource(R.string.profile_settings_developer), onBackClick = viewModel::goBack) {
                Column(modifier = Modifier.padding(16.dp)) {
                    OutlinedTextField(
                        value = state.endpoint,
                        onValueChange = { viewModel.onEndpointChange(it) },
                        label = { Text(stringResource(R.string.profile_hidden_endpoint)) },
                        placeholder = { Text(state.defaultEndpoint) },
                        isError = state.isEndpointInvalid,
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // An invalid value outranks the saved note, which outranks the general hint.
                    // Any edit clears both flags and brings the general hint back.
                    val hint = when {
                        state.isEndpointInvalid -> stringResource(R.string.profile_hidden_endpoint_invalid)
                        state.isSaved -> stringResource(R.string.profile_hidden_endpoint_saved)
                        else -> stringResource(R.string.profile_hidden_endpoint_hint)
                    }
                    Text(text = hint, style = TextStyles.caption, color = ThemeColors.textSecondary.color)
                    // Always enabled; the view model checks the value on each tap, so an invalid
                    // value only sets the error state.
                    Button(onClick = { viewModel.onSaveClick() }, modifier = Modifier.padding(top = 8.dp)) {
                        Text(stringResource(R.string.profile_edit_save))
                    }
                    // The inspector flag is read only once, when the view model is created, so
                    // this line does not follow later changes.
                    Text(
                        text = stringResource(
                            if (state.isInspectorEnabled) R.string.profile_hidden_inspector_on else R.string.profile_hidden_inspector_off,
                        ),
                        style = TextStyles.body,
                        color = ThemeColors.textPrimary.color,
                        modifier = Modifier.padding(top = 24.dp),
                    )
                }
            }
        }

    companion object {
        fun newInstance(): HiddenSettingsFragment = HiddenSettingsFragment()
    }
}
