/*
 * Starts an ACTION_VIEW intent for a non-empty URL from the held activity; startActivity throws
 * ActivityNotFoundException when no installed app can open it.
 */
package di

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens links in the browser. */
class BrowserLauncher(private val activity: Activity) {
    private var toolbarColor = 0

    fun setToolbarColor(color: Int) {
        toolbarColor = color
    }

    fun open(url: String) {
        if (url.isNotEmpty()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun bind() = Unit

    fun unbind() = Unit
}
