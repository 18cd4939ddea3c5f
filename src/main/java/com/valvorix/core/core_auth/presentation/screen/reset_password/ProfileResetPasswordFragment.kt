/*
 * Shows one e-mail field and hands its text to ResetPasswordViewModel.sendCode. isBack comes from
 * the arguments that newInstance sets and is only handed to AuthScreen. The view model is built
 * lazily from the AuthComponent that onAttach fetches.
 */
package com.valvorix.core.core_auth.presentation.screen.reset_password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.core.core_auth.di.AuthComponent
import com.valvorix.core.core_auth.presentation.compose.AuthButton
import com.valvorix.core.core_auth.presentation.compose.AuthError
import com.valvorix.core.core_auth.presentation.compose.AuthScreen
import com.valvorix.core.core_auth.presentation.compose.AuthTextField
import com.valvorix.core.core_auth.presentation.screen.authComponent
import compose.TextStyles
import compose.ThemeColors
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The first step of a password reset: the account's e-mail, to which a code is sent.
 */
class ProfileResetPasswordFragment : Fragment() {
    /**
     * Filled in onAttach; the view model initializer depends on it.
     */
    private lateinit var component: AuthComponent

    /**
     * A missing argument reads as false.
     */
    private val isBack get() = requireArguments().getBoolean(ARG_IS_BACK)

    /**
     * Created on first access in onCreateView and kept across configuration changes.
     */
    private val viewModel: ResetPasswordViewModel by viewModels {
        viewModelFactory {
            initializer { ResetPasswordViewModel(component.getEmailAuthInteractor(), component.dependencies.navigator) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component = context.authComponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            // The typed address survives configuration changes; it is sent untrimmed, and only the
            // navigation after success trims it.
            var email by rememberSaveable { mutableStateOf("") }
            AuthScreen(title = stringResource(R.string.auth_reset_password_title), isBack = isBack, onBackClick = viewModel::goBack) {
                Text(
                    text = stringResource(R.string.auth_reset_password_hint),
                    style = TextStyles.body,
                    color = ThemeColors.textSecondary.toColor(),
                )
                AuthTextField(email, { email = it }, stringResource(R.string.auth_email), KeyboardType.Email)
                // Shows the failure of the last sendCode, if any, from the shared AuthFormState.
                AuthError(state)
                // Enabled once the address has a non-space character: "  " keeps the button
                // disabled, " a@b " enables it.
                AuthButton(stringResource(R.string.auth_send_code), state, email.isNotBlank()) { viewModel.sendCode(email) }
            }
        }

    companion object {
        private const val ARG_IS_BACK = "is_back"

        /**
         * The flag is stored in the arguments so that a recreated fragment reads the same value.
         */
        fun newInstance(isBack: Boolean): ProfileResetPasswordFragment =
            ProfileResetPasswordFragment().apply { arguments = bundleOf(ARG_IS_BACK to isBack) }
    }
}
