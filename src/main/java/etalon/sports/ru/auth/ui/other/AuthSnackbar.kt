/*
 * Shows a long snackbar on the given view. When signing in is allowed, its action starts the auth
 * intent from the fragment, using the intent factory that Koin provides.
 */
package etalon.sports.ru.auth.ui.other

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.feed.R
import org.koin.android.ext.android.get

/** Tells a guest that the action needs an account, with a way to sign in when [canSignIn]. */
fun showAuthSnackbar(fragment: Fragment, view: View, canSignIn: Boolean) {
    val snackbar = Snackbar.make(view, R.string.auth_required, Snackbar.LENGTH_LONG)
    if (canSignIn) snackbar.setAction(R.string.auth_sign_in) { fragment.startActivity(fragment.get<MatchIntentFactory>().authIntent()) }
    snackbar.show()
}
