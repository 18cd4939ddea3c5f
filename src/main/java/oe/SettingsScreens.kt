/*
 * Builds its fields in code and ties them to a view model: each edit and the save click go to it,
 * and every state it emits rewrites the field, its hint and the message. Collection runs in the
 * view's lifecycle scope, so it stops when the view is destroyed and starts again with a new view.
 */
package oe

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valvorix.feature.feature_profile.di.profileComponent
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsViewModel
import etalon.sports.ru.devmode.R
import kotlinx.coroutines.launch

/**
 * The developer settings: the server that the app uses from its next start. Once one is saved the
 * developer screen answers RESULT_OK, on which the screen that opened it restarts the app.
 */
class SettingsScreens : Fragment() {

    /**
     * Made lazily through the feature's factory and scoped to this fragment, so its state outlives
     * a configuration change.
     */
    private val viewModel: HiddenSettingsViewModel by viewModels { profileComponent().hiddenSettingsViewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val endpoint = EditText(requireContext())
        val hint = TextView(requireContext())
        val save = Button(requireContext()).apply { setText(R.string.profile_edit_save) }
        // Every text change goes to the view model, including a change made below when the state
        // is written back.
        endpoint.doAfterTextChanged { viewModel.onEndpointChange(it.toString()) }
        save.setOnClickListener { viewModel.onSaveClick() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The field is rewritten only when its text differs from the state, so typing does not
            // loop back through setText or move the cursor.
            viewModel.container.stateFlow.collect { state ->
                if (endpoint.text.toString() != state.endpoint) endpoint.setText(state.endpoint)
                // With an empty field, the hint shows the default endpoint.
                endpoint.hint = state.defaultEndpoint
                // Invalid wins over saved: a state that is both invalid and saved shows the
                // invalid message.
                hint.setText(
                    when {
                        state.isEndpointInvalid -> R.string.profile_hidden_endpoint_invalid
                        state.isSaved -> R.string.profile_hidden_endpoint_saved
                        else -> R.string.profile_hidden_endpoint_hint
                    }
                )
                // Once set, RESULT_OK stays even if a later state is not saved.
                if (state.isSaved) requireActivity().setResult(Activity.RESULT_OK)
            }
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(endpoint)
            addView(hint)
            addView(save)
        }
    }

    companion object {
        fun newInstance() = SettingsScreens()
    }
}
