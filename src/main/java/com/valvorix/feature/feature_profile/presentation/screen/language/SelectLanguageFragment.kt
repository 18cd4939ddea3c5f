/*
 * Lists the languages from SelectLanguageViewModel as scrollable rows and marks the current one. A
 * tap hands the row's language code to the view model, which stores it and leaves the screen. The
 * fragment keeps no state and redraws whenever the collected state changes.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.feature.feature_profile.di.profileComponent
import com.valvorix.feature.feature_profile.presentation.compose.ProfileRow
import com.valvorix.feature.feature_profile.presentation.compose.ProfileScreen
import org.orbitmvi.orbit.compose.collectAsState
import org.talnotix.mu.R

class SelectLanguageFragment : Fragment(), BackPressHandler {

    private val viewModel: SelectLanguageViewModel by viewModels { profileComponent().languageViewModelFactory() }

    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            ProfileScreen(title = stringResource(R.string.profile_settings_language), onBackClick = viewModel::goBack) {
                // The marker text is resolved once and reused for every row. Unselected rows pass
                // null, so they show no secondary text.
                val selected = stringResource(R.string.profile_language_selected)
                // Scrolls because the number of rows comes from the provider and can exceed the
                // screen height.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    state.languages.forEach { language ->
                        ProfileRow(language.name, if (language.isSelected) selected else null) { viewModel.onLanguageClick(language.code) }
                    }
                }
            }
        }

    companion object {
        fun newInstance(): SelectLanguageFragment = SelectLanguageFragment()
    }
}
