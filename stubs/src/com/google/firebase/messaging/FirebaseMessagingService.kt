// Stand-in for Firebase Cloud Messaging's service (not served by Maven Central): no push service
// runs here, so it receives nothing.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
