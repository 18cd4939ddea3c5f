/*
 * Asks EmailAuthInteractor to send a reset code and, on success, opens the code step in reset
 * mode.
 */
package com.valvorix.core.core_auth.presentation.screen.reset_password

import com.valvorix.core.core_auth.domain.interactor.email.EmailAuthInteractor
import com.valvorix.core.core_auth.presentation.screen.AuthFormViewModel
import com.valvorix.core.core_navigation_api.AppNavigator

/**
 * Has a code for a new password sent to the account's e-mail; the code and the new password are
 * entered next.
 */
class ResetPasswordViewModel(
    private val emailAuthInteractor: EmailAuthInteractor,
    private val navigator: AppNavigator,
) : AuthFormViewModel() {

    fun sendCode(email: String) =
        submit({ emailAuthInteractor.sendPasswordResetCode(email) }) {
            // These are the two values that ProfileEmailVerificationFragment.newInstance takes;
            // trimming means " a@b " arrives as "a@b".
            navigator.openEmailSignIn(isRegistration = false, email = email.trim())
        }

    fun goBack() = navigator.goBack()
}
