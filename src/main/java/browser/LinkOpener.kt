/*
 * connect binds to the custom-tabs browser; on connection the browser is warmed up and a session
 * is opened, and open passes that session to every tab it launches. disconnect unbinds only when
 * bound and drops the session. Without a session, open still launches the tab with a null session.
 */
package browser

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/** Opens links in a custom tab of the screen's colour, with the browser kept warm while connected. */
class LinkOpener(private val context: Context) {
    /**
     * Applied to every tab's toolbar; stays 0 until setColor is called.
     */
    private var color = 0
    private var bound = false
    private var session: CustomTabsSession? = null

    private val connection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            client.warmup(0)
            session = client.newSession(null)
        }

        // Called when the browser's service goes away; the session is dropped, so later tabs open
        // without it.
        override fun onServiceDisconnected(name: ComponentName) {
            session = null
        }
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun connect() {
        val browser = CustomTabsClient.getPackageName(context, null) ?: return
        // bound records whether binding started, and disconnect relies on it to decide whether to
        // unbind.
        bound = CustomTabsClient.bindCustomTabsService(context, browser, connection)
    }

    fun disconnect() {
        if (bound) context.unbindService(connection)
        bound = false
        session = null
    }

    fun open(url: String) =
        CustomTabsIntent.Builder(session).setToolbarColor(color).build().launchUrl(context, Uri.parse(url))
}
