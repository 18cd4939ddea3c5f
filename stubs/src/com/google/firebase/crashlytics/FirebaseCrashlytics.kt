// Stand-in for Firebase Crashlytics, which Maven Central does not serve: no crash service runs here,
// so what the app logs to it goes to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {
        Log.i("Crashlytics", message)
    }

    /**
     * Unlike Crashlytics, no crash report is made; only this log line remains.
     */
    fun recordException(throwable: Throwable) {
        Log.e("Crashlytics", Log.getStackTraceString(throwable))
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
