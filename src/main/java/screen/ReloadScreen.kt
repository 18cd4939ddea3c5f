/*
 * With fade, recreate waits for the alpha animation to end; without it, the activity restarts at
 * once.
 */
package screen

import android.app.Activity
import android.view.View

/** Starts the screen anew, after fading out its [root] when [fade]. */
fun reloadScreen(activity: Activity, root: View, fade: Boolean) {
    if (fade) root.animate().alpha(0f).withEndAction { activity.recreate() } else activity.recreate()
}
