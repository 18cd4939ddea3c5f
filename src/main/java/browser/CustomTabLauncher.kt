/*
 * The builder is kept and reused, so a colour set once applies to every later openUrl, and tabs
 * launch from the given context.
 */
package browser

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens a page in a custom tab of the browser, in the toolbar colour set. */
class CustomTabLauncher(private val context: Context) {
    private val builder = CustomTabsIntent.Builder()

    fun setToolbarColor(color: Int) {
        builder.setToolbarColor(color)
    }

    fun openUrl(url: String) = builder.build().launchUrl(context, Uri.parse(url))
}
