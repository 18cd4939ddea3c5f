/*
 * Shows a long Snackbar over the activity's content view when ConnectivityManager reports no
 * active network. When a network is active, it does nothing.
 */
package etalon.sports.ru.tags

import android.app.Activity
import android.net.ConnectivityManager
import com.google.android.material.snackbar.Snackbar
import etalon.sports.ru.base.R as BaseR

/** Tells the user when the device has no connection, so that the feed cannot be updated. */
fun Activity.checkConnection() {
    val connectivity = getSystemService(ConnectivityManager::class.java)
    if (connectivity.activeNetwork == null) {
        Snackbar.make(findViewById(android.R.id.content), BaseR.string.error_connection, Snackbar.LENGTH_LONG).show()
    }
}
