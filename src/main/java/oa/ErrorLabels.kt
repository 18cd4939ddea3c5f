/*
 * Maps an error to its analytics label: an unauthenticated error gives non_auth, an IOException
 * gives network, anything else its message, or unknown when it is null or has no message.
 */
package oa

import android.content.Context
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import java.io.IOException

/** The label by which the analytics name an error. */
object ErrorLabels {
    fun describe(context: Context, error: Throwable?): String = when (error) {
        is UnauthenticatedErrorException -> "non_auth"
        is IOException -> "network"
        else -> error?.message ?: "unknown"
    }
}
