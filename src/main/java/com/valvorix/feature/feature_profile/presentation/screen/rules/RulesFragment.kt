/*
 * Displays a fixed rules text from string resources on a scrollable screen. There is no view model
 * or state; the navigator from the feature component handles both the back key and the toolbar
 * back button.
 */
package com.valvorix.feature.feature_profile.presentation.screen.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.feature.feature_profile.di.profileComponent
import com.valvorix.feature.feature_profile.presentation.compose.ProfileScreen
import compose.TextStyles
import compose.ThemeColors
import org.talnotix.mu.R

/**
 * The community rules that comments, chats and profiles follow.
 */
class RulesFragment : Fragment(), BackPressHandler {

    /**
     * lazy looks up the navigator on first use and reuses it afterwards.
     */
    private val navigator by lazy { profileComponent().navigator() }

    override fun onBackPressed(): Boolean {
        // true is returned in every case, after the navigator has gone back.
        navigator.goBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            ProfileScreen(title = stringResource(R.string.profile_settings_rules), onBackClick = navigator::goBack) {
                Text(
                    text = stringResource(R.string.profile_rules_text),
                    style = TextStyles.body,
                    color = ThemeColors.textPrimary.color,
                    modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                )
            }
        }

    companion object {
        fun newInstance(): RulesFragment = RulesFragment()
    }
}
