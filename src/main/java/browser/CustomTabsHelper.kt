/*
 * Opens links in custom tabs and manages a binding to the browser's service. bind connects to the
 * preferred custom-tabs browser and warms it up on connection; unbind releases it. openUrl works
 * whether or not the helper is bound.
 */
package browser

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

/** Opens links in a custom tab of the user's browser, kept warm while bound. */
class CustomTabsHelper(private val context: Context) {
    private var toolbarColor: Int? = null
    private var connection: CustomTabsServiceConnection? = null

    fun setToolbarColor(color: Int) {
        toolbarColor = color
    }

    fun openUrl(url: String) {
        // A new builder per call picks up the colour set at that moment; with none set, no toolbar
        // colour is applied.
        val builder = CustomTabsIntent.Builder()
        toolbarColor?.let { builder.setToolbarColor(it) }
        builder.build().launchUrl(context, Uri.parse(url))
    }

    fun bind() {
        // Returns without binding when getPackageName finds no browser that supports custom tabs.
        val browser = CustomTabsClient.getPackageName(context, null) ?: return
        val tabs = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        // The connection is kept only when binding started, so unbind never releases a binding
        // that was never made.
        if (CustomTabsClient.bindCustomTabsService(context, browser, tabs)) connection = tabs
    }

    fun unbind() {
        // The connection is cleared afterwards, so a second unbind does nothing.
        connection?.let { context.unbindService(it) }
        connection = null
    }
}
