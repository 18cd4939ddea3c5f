/*
 * Registers through EmailAuthInteractor and, on success, opens the code step in registration mode
 * with the trimmed e-mail.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_up

import com.valvorix.core.core_auth.domain.interactor.email.EmailAuthInteractor
import com.valvorix.core.core_auth.presentation.screen.AuthFormViewModel
import com.valvorix.core.core_navigation_api.AppNavigator

/**
 * Registers an e-mail and a password; the code sent to the e-mail is checked next.
 */
class SignUpViewModel(
    private val emailAuthInteractor: EmailAuthInteractor,
    private val navigator: AppNavigator,
    private val isBack: Boolean,
) : AuthFormViewModel() {

    fun signUp(email: String, password: String) =
        submit({ emailAuthInteractor.signUp(email, password) }) {
            // The interactor gets the e-mail as typed and the navigator gets it trimmed: " a@b "
            // is sent as typed but passed on as "a@b".
            navigator.openEmailSignIn(isRegistration = true, email = email.trim())
        }

    /** Sign-in takes this screen's place, so the two screens do not pile up. */
    fun openSignIn() = navigator.openProfileSettings(popUp = true, chatToken = isBack)

    fun goBack() = navigator.goBack()
}
