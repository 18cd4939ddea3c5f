/*
 * Sends the e-mail code through EmailAuthInteractor, together with the new password in the reset
 * case, and opens the main screen once the code is accepted.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification

import com.valvorix.core.core_auth.domain.interactor.email.EmailAuthInteractor
import com.valvorix.core.core_auth.presentation.screen.AuthFormViewModel
import com.valvorix.core.core_navigation_api.AppNavigator

/**
 * Checks the code sent to [email]: it ends a registration, or with a new password a password
 * reset; either signs in and leads to the main screen.
 */
class EmailVerificationViewModel(
    private val emailAuthInteractor: EmailAuthInteractor,
    private val navigator: AppNavigator,
    private val isRegistration: Boolean,
    private val email: String,
) : AuthFormViewModel() {

    /** [newPassword] is sent only for a password reset. */
    fun confirm(code: String, newPassword: String) =
        submit({ emailAuthInteractor.confirmEmail(email, code, newPassword.takeUnless { isRegistration }) }) {
            // Runs only when confirmEmail succeeds; a failure stays on this screen as the form's
            // error.
            navigator.openMainScreen()
        }

    fun goBack() = navigator.goBack()
}
