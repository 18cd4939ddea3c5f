/*
 * Turns each sign-in action into a submit call on the shared AuthFormViewModel, so all of them
 * report loading and errors the same way; every successful sign-in opens the main screen.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_in

import com.valvorix.common.common_utils.result_api.asFailure
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.email.EmailAuthInteractor
import com.valvorix.core.core_auth.presentation.screen.AuthFormViewModel
import com.valvorix.core.core_navigation_api.AppNavigator

/**
 * Signs in with an e-mail and a password, or with a Google or Facebook token; a sign-in leads to
 * the main screen.
 */
class SignInViewModel(
    private val emailAuthInteractor: EmailAuthInteractor,
    private val authInteractor: AuthInteractor,
    private val navigator: AppNavigator,
    private val isBack: Boolean,
) : AuthFormViewModel() {

    /**
     * The e-mail and the password go to the interactor as typed, untrimmed.
     */
    fun signIn(email: String, password: String) =
        submit({ emailAuthInteractor.signIn(email, password) }) { navigator.openMainScreen() }

    /** A null token means that Google sign-in gave none: it fails like a refused one. */
    fun googleAuth(authToken: String?) =
        submit({
            // With a null token the let block is skipped, and the elvis yields a failure holding
            // an IllegalStateException, which submit shows as the form's error.
            authToken?.let { authInteractor.loginWithGoogle(it) } ?: asFailure(IllegalStateException("No Google token"))
        }) { navigator.openMainScreen() }

    /** A null token means that Facebook login gave none: it fails like a refused one. */
    fun facebookAuth(authToken: String?) =
        submit({
            // Same path as googleAuth, with its own message.
            authToken?.let { authInteractor.loginWithFacebook(it) } ?: asFailure(IllegalStateException("No Facebook token"))
        }) { navigator.openMainScreen() }

    /** Sign-up takes this screen's place, so the two screens do not pile up. */
    fun openSignUp() = navigator.openNotificationSettings(popUp = true, chatToken = isBack)

    fun openResetPassword() = navigator.openSubscriptions(tagId = true)

    fun goBack() = navigator.goBack()
}
