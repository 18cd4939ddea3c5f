/*
 * Listens for the broadcast sent once the user picks a target in a share chooser. It then tracks a
 * share event whose value is the chosen app's package name, with no extra parameters.
 */
package etalon.sports.ru.content

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent

/** Reports the app that the user chose to share with. */
class ShareChooserReceiver(private val analytics: Analytics) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // When the chosen component extra is absent, nothing is tracked.
        val app = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java) ?: return
        analytics.track(AnalyticsEvent.SHARE.withValue(app.packageName), emptyMap())
    }
}
