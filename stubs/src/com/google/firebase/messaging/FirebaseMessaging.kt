// Stand-in for Firebase Cloud Messaging's client (not served by Maven Central): no push service runs
// here, so the device's token is one made on it, the same for the whole run.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forResult(TOKEN)

    companion object {
        // The token is new each process, unlike FCM's token, which lasts across launches.
        private val TOKEN = UUID.randomUUID().toString()
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
