/*
 * Starts a settings screen from the application context held by Koin; the new-task flag is needed
 * because that context is not an activity.
 */
package navigation

import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import screen.FeedSettingsScreen

object Router : KoinComponent {
    fun navigateTo(screen: FeedSettingsScreen) {
        get<Context>().startActivity(screen.intent(get()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
