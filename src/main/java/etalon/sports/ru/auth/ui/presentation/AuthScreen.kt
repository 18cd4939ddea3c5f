/*
 * A fragment that signs a user in by e-mail and password or by a Google ID token, both through the
 * auth component's interactors. Both paths meet in signIn. It clears the error text and runs the
 * request in the view's lifecycle scope. It then either stores the token and user id and finishes
 * the activity with RESULT_OK, or shows the failure's message.
 */
package etalon.sports.ru.auth.ui.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.core.core_auth.presentation.screen.authComponent
import com.valvorix.core.core_network.models.AuthResponse
import etalon.sports.ru.auth.R
import etalon.sports.ru.auth.ui.domain.exception.GoogleOtherException
import etalon.sports.ru.auth.ui.domain.exception.GoogleTokenException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import vi.MainPreferences

/**
 * Sign-in with an e-mail and a password, or with Google. A sign-in keeps the session and the user
 * where the older screens read them and closes the screen with RESULT_OK.
 */
class AuthScreen : Fragment(R.layout.fragment_auth) {

    /**
     * The same preference key that the REST client's interceptor reads for its X-Auth-Token
     * header.
     */
    private var sessionToken by get<MainPreferences>().stringPreference("session_token", "")

    private var userId by get<MainPreferences>().stringPreference("user_id", "")

    /**
     * Lazy because requireContext needs the fragment to be attached, which is true by the first
     * click.
     */
    private val auth by lazy { requireContext().authComponent() }

    /**
     * Launchers must be registered before the fragment is created, so this runs at construction;
     * the callback receives the picker's result data.
     */
    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onGoogleResult(it.data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was made without arguments, so create it through
        // newInstance.
        if (requireArguments().getBoolean(ARG_IS_BACK)) {
            view.findViewById<Toolbar>(R.id.auth_toolbar).run {
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener { requireActivity().onBackPressed() }
            }
        }
        val email = view.findViewById<EditText>(R.id.auth_email)
        val password = view.findViewById<EditText>(R.id.auth_password)
        // The fields are read at click time, so the latest input is sent.
        view.findViewById<View>(R.id.auth_sign_in).setOnClickListener {
            signIn { auth.getEmailAuthInteractor().signIn(email.text.toString(), password.text.toString()) }
        }
        view.findViewById<View>(R.id.auth_google).setOnClickListener {
            // requestIdToken with the server's web client id makes the result carry an ID token.
            // Without it, idToken stays null and the flow ends in GoogleTokenException.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .build()
            googleSignIn.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
        }
    }

    /** The server signs in with the token of the Google account; an account without one signs nobody in. */
    private fun onGoogleResult(data: Intent?) {
        val account = GoogleSignIn.getSignedInAccountFromIntent(data)
        // takeIf keeps result from being read on a failed task, where reading it throws.
        val token = account.takeIf { it.isSuccessful }?.result?.idToken
        when {
            !account.isSuccessful -> showError(GoogleOtherException(account.exception?.message.orEmpty()))
            token == null -> showError(GoogleTokenException())
            else -> signIn { auth.getAuthInteractor().loginWithGoogle(token) }
        }
    }

    private fun signIn(request: suspend () -> OperationResult<AuthResponse>) {
        // A null error sets the text to null, which clears the previous message before the new
        // attempt.
        showError(null)
        // The view's scope cancels the request when the view is destroyed, so a late answer isn't
        // handled against a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = request()) {
                is OperationResult.Success -> {
                    sessionToken = result.value.token
                    userId = result.value.userId
                    requireActivity().run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                is OperationResult.Failure -> showError(result.exception)
            }
        }
    }

    private fun showError(error: Throwable?) {
        requireView().findViewById<TextView>(R.id.auth_error).text = error?.message
    }

    companion object {
        private const val ARG_IS_BACK = "is_back"

        /**
         * The way to build this fragment: onViewCreated requires the arguments bundle set here.
         */
        fun newInstance(isBack: Boolean) = AuthScreen().apply { arguments = bundleOf(ARG_IS_BACK to isBack) }
    }
}
