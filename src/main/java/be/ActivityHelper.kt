/*
 * Activity helpers: sharing text through the system chooser, and setting or clearing the window's
 * fullscreen flag.
 */
package be

import android.app.Activity
import android.content.Intent
import android.view.WindowManager

object ActivityHelper {
    fun share(activity: Activity, title: String?, url: String?, shareText: String) {
        // Joins the non-null parts with newlines and drops an empty share text; e.g. title "A",
        // url null and text "B" give "A\nB".
        val text = listOfNotNull(title, url, shareText.ifEmpty { null }).joinToString("\n")
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    fun enterFullScreen(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

    fun exitFullScreen(activity: Activity) = activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}
