package etalon.sports.ru.extension

import android.content.Context
import android.widget.Toast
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
    if (error is HttpException && error.code() == 401) return onAuthError()
    error?.handleError(object : ErrorCallback {
        override fun onConnectionError() = onNetworkError()
        override fun onServerError() = onServerError(context.getString(error.errorText()))
    })
}

fun isNetworkError(error: Throwable?): Boolean = error is IOException

fun makeToast(context: Context, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)

fun makeToast(context: Context, text: Int, duration: Int): Toast = Toast.makeText(context, text, duration)

fun MatchScore.toScore(): Pair<Int, Int> = home to away
