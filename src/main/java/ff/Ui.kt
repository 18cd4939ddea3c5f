/*
 * Opens URLs with ACTION_VIEW and routes errors to callbacks by their type.
 */
package ff

import android.content.Context
import android.content.Intent
import android.net.Uri
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import java.io.IOException

object Links {
    fun open(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Sorts an error: the server's (with its text), the network's, or a missing sign-in. */
object ErrorHandler {
    fun onError(error: Throwable, block: () -> Unit) = block()

    /**
     * when takes the first branch that matches, so this order decides for a type that fits
     * several; anything else, null included, goes to onServer with its message or an empty string.
     */
    fun handle(context: Context, error: Throwable?, onServer: (String) -> Unit, onNetwork: () -> Unit, onAuth: () -> Unit) =
        when (error) {
            is UnauthenticatedErrorException -> onAuth()
            is IOException -> onNetwork()
            is ServerErrorException -> onServer(error.message.orEmpty())
            else -> onServer(error?.message.orEmpty())
        }
}
