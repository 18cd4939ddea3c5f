/*
 * Screen helpers: one opens a URL in another app, the others show an error in a Snackbar over the
 * activity's content, treating IOException as a network error and anything else as a server error.
 */
package ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import etalon.sports.ru.base.R
import resource.Result
import java.io.IOException

fun openUrl(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/**
 * Takes the error out of the Result; a Result with no error shows nothing and calls no callback.
 */
fun showResultError(
    activity: Activity,
    result: Result<*>,
    onServerError: (String) -> Unit,
    onNetworkError: () -> Unit,
    onRefreshData: () -> Unit
) = showThrowableError(activity, result.error, onServerError, onNetworkError, onRefreshData)

/**
 * Shows the error over the screen's content: a lost connection offers to reload the screen, a
 * server error shows its message; each is reported.
 */
fun showThrowableError(
    activity: Activity,
    e: Throwable?,
    onServerError: (String) -> Unit,
    onNetworkError: () -> Unit,
    onRefreshData: () -> Unit
) {
    val content = activity.findViewById<android.view.View>(android.R.id.content)
    // Any IOException subclass takes the connection branch; every other throwable falls to the
    // server branch.
    when (e) {
        null -> return
        is IOException -> {
            onNetworkError()
            Snackbar.make(content, R.string.error_connection, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry) { onRefreshData() }.show()
        }
        else -> {
            // A throwable with no message falls back to error_server, so onServerError always
            // receives a non-null string.
            val message = e.message ?: activity.getString(R.string.error_server)
            onServerError(message)
            Snackbar.make(content, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
