/*
 * Maps errors to outcomes. handleError sorts a throwable into connection, server or other for an
 * ErrorCallback, showErrorDialog does the same for a screen using a dialog, and errorText picks a
 * message resource.
 */
package etalon.sports.ru.extension

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import callback.ErrorCallback
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.base.R
import retrofit2.HttpException
import java.io.IOException

/**
 * IOException is tested first, so any I/O failure counts as a connection error; HttpException and
 * ServerErrorException both count as server errors.
 */
fun Throwable.handleError(callback: ErrorCallback) = when (this) {
    is IOException -> callback.onConnectionError()
    is HttpException, is ServerErrorException -> callback.onServerError()
    else -> callback.onOtherError()
}

/**
 * A lost connection asks the screen for a retry, an error that the server explains is shown in a
 * dialog (OK), and the screen shows any other error itself (cancel).
 */
fun Activity.showErrorDialog(throwable: Throwable, callback: errors.ErrorCallback) {
    when (throwable) {
        is IOException -> callback.onRetry()
        is ServerErrorException -> AlertDialog.Builder(this)
            .setMessage(throwable.message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.onOk() }
            .show()
        else -> callback.onCancel()
    }
}

/**
 * Anything that is not an IOException gets the server message, including a plain exception.
 */
@StringRes
fun Throwable.errorText(): Int = if (this is IOException) R.string.error_connection else R.string.error_server
