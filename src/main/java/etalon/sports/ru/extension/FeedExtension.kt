/*
 * Routes feed errors to the screen's callbacks and turns a match score into a pair of home and
 * away.
 */
package etalon.sports.ru.extension

import android.content.Context
import callback.ErrorCallback
import matchevents.MatchScore
import retrofit2.HttpException
import java.io.IOException

/** A rejected sign-in (401) asks for one; other errors report the server's or the network's. */
fun handleError(
    context: Context,
    error: Throwable?,
    onServerError: (String) -> Unit,
    onNetworkError: () -> Unit,
    onAuthError: () -> Unit,
) {
    // Checked before handleError, which would otherwise treat a 401 HttpException as a server
    // error.
    if (error is HttpException && error.code() == 401) return onAuthError()
    // A null error calls no callback at all.
    error?.handleError(object : ErrorCallback {
        override fun onConnectionError() = onNetworkError()
        override fun onServerError() = onServerError(context.getString(error.errorText()))
    })
}

fun isNetworkError(error: Throwable?): Boolean = error is IOException

fun MatchScore.toScore(): Pair<Int, Int> = home to away
