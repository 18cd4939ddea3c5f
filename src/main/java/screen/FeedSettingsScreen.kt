/*
 * Delegates the intent to MatchIntentFactory and holds no state.
 */
package screen

import android.content.Intent
import etalon.sports.ru.base.ui.MatchIntentFactory

/** The feed's settings, which the main app shows. */
class FeedSettingsScreen {
    fun intent(intents: MatchIntentFactory): Intent = intents.settingsIntent()
}
