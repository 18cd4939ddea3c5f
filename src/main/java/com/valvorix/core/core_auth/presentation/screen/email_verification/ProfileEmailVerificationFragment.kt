/*
 * Shows the verification form for one e-mail address and passes the entered code to
 * EmailVerificationViewModel, with a new password in the reset case. The mode and the address come
 * from the arguments that newInstance sets, so a recreated fragment gets them back. The view model
 * is built lazily from the AuthComponent that onAttach fetches, and the typed text lives in
 * saveable Compose state.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification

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
 * The code sent to the e-mail: it confirms a registration, or, with a new password, a password
 * reset.
 */
class ProfileEmailVerificationFragment : Fragment() {
    /**
     * Set in onAttach; the view model factory reads it, so the view model must not be touched
     * before attachment.
     */
    private lateinit var component: AuthComponent

    private val isRegistration get() = requireArguments().getBoolean(ARG_IS_REGISTRATION)

    /**
     * A missing argument becomes an empty string rather than null.
     */
    private val email get() = requireArguments().getString(ARG_EMAIL).orEmpty()

    /**
     * viewModels keeps one instance across configuration changes, so isRegistration and email are
     * read only when the instance is first made.
     */
    private val viewModel: EmailVerificationViewModel by viewModels {
        viewModelFactory {
            initializer {
                EmailVerificationViewModel(component.getEmailAuthInteractor(), component.dependencies.navigator, isRegistration, email)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component = context.authComponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            // rememberSaveable keeps the typed code and password across configuration changes.
            var code by rememberSaveable { mutableStateOf("") }
            var newPassword by rememberSaveable { mutableStateOf("") }
            val title = if (isRegistration) R.string.auth_verification_title else R.string.auth_new_password_title
            AuthScreen(title = stringResource(title), isBack = true, onBackClick = viewModel::goBack) {
                Text(
                    text = stringResource(R.string.auth_code_sent, email),
                    style = TextStyles.body,
                    color = ThemeColors.textSecondary.toColor(),
                )
                AuthTextField(code, { code = it }, stringResource(R.string.auth_code), KeyboardType.Number)
                // The password field appears only for a reset; in registration newPassword stays
                // empty, and the view model drops it in any case.
                if (!isRegistration) {
                    AuthTextField(newPassword, { newPassword = it }, stringResource(R.string.auth_new_password), KeyboardType.Password)
                }
                AuthError(state)
                // Enabled when the code has a non-space character and, for a reset, the password
                // is non-empty: code "12" with an empty password is enabled in registration but
                // disabled in a reset.
                AuthButton(
                    stringResource(R.string.auth_confirm),
                    state,
                    code.isNotBlank() && (isRegistration || newPassword.isNotEmpty()),
                ) { viewModel.confirm(code, newPassword) }
            }
        }

    companion object {
        private const val ARG_IS_REGISTRATION = "is_registration"
        private const val ARG_EMAIL = "email"

        fun newInstance(isRegistration: Boolean, email: String): ProfileEmailVerificationFragment =
            ProfileEmailVerificationFragment().apply {
                // Stored as arguments so that a fragment the system recreates gets the same mode
                // and address.
                arguments = bundleOf(ARG_IS_REGISTRATION to isRegistration, ARG_EMAIL to email)
            }
    }
}
