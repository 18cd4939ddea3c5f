/*
 * Sign-in helpers: any non-empty session string counts as signed in, and a long snackbar asks the
 * user to sign in, with a sign-in action when requested.
 */
package cb

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import pb.DeepLinkBuilder
import etalon.sports.ru.news.R
import org.koin.android.ext.android.get

object AuthHelper {
    fun isAuthorized(session: String) = session.isNotEmpty()

    /** Asks the user to sign in; the action opens the sign-in of the main app. */
    fun showLoginSnackbar(activity: Activity, view: View, withAction: Boolean) {
        val snackbar = Snackbar.make(view, R.string.login_needed, Snackbar.LENGTH_LONG)
        if (withAction) {
            // The intent comes from the DeepLinkBuilder held by Koin, looked up only when the
            // action is tapped.
            snackbar.setAction(R.string.login) { activity.startActivity(activity.get<DeepLinkBuilder>().authIntent()) }
        }
        snackbar.show()
    }
}
