/*
 * Opens a store link with an ACTION_VIEW intent from the given context.
 */
package ff

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppUtils {
    fun openAppOnMarket(context: Context, storeLink: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))
}
