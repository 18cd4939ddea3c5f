/*
 * Drives the sign-in, sign-up, e-mail verification and reset-password view models against the
 * server from the class rule. They go through EmailAuthInteractorImpl, a network source, a
 * settings object that keeps the session token, and UserDataLocalSourceImpl on the Robolectric
 * application. Each action goes through settle, which blocks until the form state has changed and
 * stopped loading. The results are read from three places: the recorded navigator calls, the
 * captured token, and the stored user id and authorised status.
 */
package com.valvorix.core.core_auth.presentation.screen

import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractorImpl
import com.valvorix.core.core_auth.domain.interactor.email.EmailAuthInteractorImpl
import com.valvorix.core.core_auth.presentation.screen.email_verification.EmailVerificationViewModel
import com.valvorix.core.core_auth.presentation.screen.reset_password.ResetPasswordViewModel
import com.valvorix.core.core_auth.presentation.screen.sign_in.SignInViewModel
import com.valvorix.core.core_auth.presentation.screen.sign_up.SignUpViewModel
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.models.AuthFailedException
import com.valvorix.core.core_network.source.impl.AuthNetworkSourceImpl
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSourceImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()

        /**
         * The verification code that these tests expect the server to accept. Any other code, such
         * as "000000", is refused.
         */
        const val CODE = "246810"
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val opened = mutableListOf<String>()
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
        opened += "${method.name} ${args?.joinToString().orEmpty()}".trim()
        Unit
    } as AppNavigator

    /**
     * Holds the last token that the interactor stored.
     */
    private var sessionToken = ""
    /**
     * Only the session token is kept. The subscription flag is ignored.
     */
    private val networkSettings = object : NetworkSettingsSource {
        override fun setSubscriptionActive(active: Boolean) = Unit
        override fun setSessionToken(token: String) {
            sessionToken = token
        }
    }
    private val user = UserDataLocalSourceImpl(RuntimeEnvironment.getApplication())
    private val emailAuth = EmailAuthInteractorImpl(AuthNetworkSourceImpl(server.apolloClient()), networkSettings, user)

    /** Runs [action] and waits until the request that it sends has ended. */
    private fun <T : AuthFormViewModel> T.settle(action: T.() -> Unit): AuthFormState {
        // The state object from before the action is kept so that the loop can tell when a new
        // state has been emitted.
        val before = container.stateFlow.value
        action()
        val deadline = System.currentTimeMillis() + 5_000
        // The loop keeps waiting while the state is still the same object (compared by ===, so an
        // equal new state still counts as a change) or while it is loading. It polls every 20 ms
        // and fails with "No answer" after 5 seconds.
        while (container.stateFlow.value.let { it === before || it.isLoading }) {
            check(System.currentTimeMillis() < deadline) { "No answer" }
            Thread.sleep(20)
        }
        return container.stateFlow.value
    }

    @Test
    fun `sign-in shows the server's reason for a wrong password, and the right one keeps the session and the user and opens the main screen`() {
        val viewModel = SignInViewModel(emailAuth, AuthInteractorImpl(), navigator, isBack = true)

        // A wrong password gives no navigation. The state's error carries the server's message.
        val refused = viewModel.settle { signIn("mia@example.com", "wrong") }.error
        // The e-mail has a leading space and sign-in still succeeds.
        viewModel.settle { signIn(" mia@example.com", "kingsbridge") }

        assertEquals("Wrong e-mail or password", (refused as AuthFailedException).message)
        assertEquals(listOf("openMainScreen"), opened)
        // The session token starts with the user id and a dot, and the same id is stored as the
        // user.
        assertTrue(sessionToken.startsWith("u1."))
        assertEquals("u1", user.getUserId())
        assertEquals(true, user.observeAuthorizedStatus().value)
    }

    @Test
    fun `sign-up opens the check of the code sent to the e-mail, whose right code makes the account and signs in as its new user`() {
        SignUpViewModel(emailAuth, navigator, isBack = false).settle { signUp("new.fan@example.com", "goal-line") }
        // Sign-up opens the e-mail check with true and the entered address, which is the joined
        // argument list of that call.
        assertEquals(listOf("openEmailSignIn true, new.fan@example.com"), opened)
        opened.clear()

        val verification = EmailVerificationViewModel(emailAuth, navigator, isRegistration = true, email = "new.fan@example.com")
        // A wrong code ends with the error message "Wrong code" and no navigation. The right code
        // then signs in.
        val refused = verification.settle { confirm("000000", "") }.error
        verification.settle { confirm(CODE, "") }

        assertEquals("Wrong code", refused?.message)
        assertEquals(listOf("openMainScreen"), opened)
        // The new user's id differs from the empty id and from the ids that the other tests sign
        // in as, so a new account was made.
        assertTrue(user.getUserId() !in listOf("", "u1", "me"))
        assertTrue(sessionToken.startsWith(user.getUserId() + "."))
    }

    @Test
    fun `a password reset sends the code, whose check sets the new password that signs in next`() {
        // Sending the reset code opens the e-mail check with false and the address.
        ResetPasswordViewModel(emailAuth, navigator).settle { sendCode("you@example.com") }
        assertEquals(listOf("openEmailSignIn false, you@example.com"), opened)

        EmailVerificationViewModel(emailAuth, navigator, isRegistration = false, email = "you@example.com")
            .settle { confirm(CODE, "fresh-start") }
        // The list is cleared so that the final assertion sees only what the last sign-in opened.
        opened.clear()
        SignInViewModel(emailAuth, AuthInteractorImpl(), navigator, isBack = false).settle { signIn("you@example.com", "fresh-start") }

        assertEquals(listOf("openMainScreen"), opened)
        // The new password signs in as the account that already exists, whose id is "me".
        assertEquals("me", user.getUserId())
    }
}
