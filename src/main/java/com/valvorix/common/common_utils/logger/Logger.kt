/*
 * Sends all messages to Logcat under the one tag App; an error without a message is logged with
 * empty text plus its stack trace.
 */
package com.valvorix.common.common_utils.logger

import android.util.Log

object Logger {
    private const val TAG = "App"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun logError(error: Throwable) {
        Log.e(TAG, error.message.orEmpty(), error)
    }
}
