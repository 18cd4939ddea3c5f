/*
 * Builds a plain-text share and opens the system chooser.
 */
package share

import android.content.Context
import android.content.Intent

/** Shares the news' web link, or its [url] path on the site of [shareDomain]. */
fun shareNews(context: Context, url: String?, webLink: String?, shareDomain: String) {
    // webLink wins over url, and with neither nothing is shared. For example, url a/b gives
    // shareDomain/a/b.
    val link = webLink ?: url?.let { "$shareDomain/$it" } ?: return
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    context.startActivity(Intent.createChooser(send, null))
}
