/*
 * finish closes the hosting activity and sets no result.
 */
package router

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The sign-in screen's way out: back leaves it without a sign-in.
 */
class AuthRouter(root: View, intent: Intent, private val activity: Activity) {
    fun onBackPressed() = activity.finish()
}
