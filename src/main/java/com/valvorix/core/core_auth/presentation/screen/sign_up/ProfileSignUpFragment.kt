/*
 * Shows the registration form and routes its fields to SignUpViewModel: the button calls signUp
 * and the link calls openSignIn. isBack comes from the arguments that newInstance sets and goes
 * both to AuthScreen and to the view model, which hands it on when switching to sign-in. The view
 * model is built lazily from the AuthComponent that onAttach fetches.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_up

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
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
import com.valvorix.core.core_auth.di.AuthComponent
import com.valvorix.core.core_auth.presentation.compose.AuthButton
import com.valvorix.core.core_auth.presentation.compose.AuthError
import com.valvorix.core.core_auth.presentation.compose.AuthLink
import com.valvorix.core.core_auth.presentation.compose.AuthScreen
import com.valvorix.core.core_auth.presentation.compose.AuthTextField
import com.valvorix.core.core_auth.presentation.screen.authComponent
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Registration with an e-mail and a password; links to sign-in.
 */
class ProfileSignUpFragment : Fragment() {
    /**
     * Set in onAttach, before onCreateView first touches the view model.
     */
    private lateinit var component: AuthComponent

    /**
     * A missing argument reads as false.
     */
    private val isBack get() = requireArguments().getBoolean(ARG_IS_BACK)

    /**
     * Survives configuration changes, so the initializer reads component and isBack only on first
     * creation.
     */
    private val viewModel: SignUpViewModel by viewModels {
        viewModelFactory {
            initializer { SignUpViewModel(component.getEmailAuthInteractor(), component.dependencies.navigator, isBack) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component = context.authComponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            var email by rememberSaveable { mutableStateOf("") }
            // Both fields survive configuration changes through rememberSaveable.
            var password by rememberSaveable { mutableStateOf("") }
            AuthScreen(title = stringResource(R.string.auth_sign_up_title), isBack = isBack, onBackClick = viewModel::goBack) {
                AuthTextField(email, { email = it }, stringResource(R.string.auth_email), KeyboardType.Email)
                AuthTextField(password, { password = it }, stringResource(R.string.auth_password), KeyboardType.Password)
                // Shows the failure of the last signUp, if any.
                AuthError(state)
                // Enabled for an e-mail with a non-space character and any non-empty password:
                // "a@b" with " " is enabled.
                AuthButton(stringResource(R.string.auth_sign_up), state, email.isNotBlank() && password.isNotEmpty()) {
                    viewModel.signUp(email, password)
                }
                AuthLink(stringResource(R.string.auth_have_account), viewModel::openSignIn)
            }
        }

    companion object {
        private const val ARG_IS_BACK = "is_back"

        /**
         * Stored as an argument so that a fragment the system recreates keeps the same flag.
         */
        fun newInstance(isBack: Boolean): ProfileSignUpFragment =
            ProfileSignUpFragment().apply { arguments = bundleOf(ARG_IS_BACK to isBack) }
    }
}
