/*
 * Robolectric tests of the App application. One reads the MatchCenterDependencies entry from the
 * app's dependencies map and checks it has a network source. The other sends the onboarding's
 * push-subscription event through the common event mediator and polls the push settings until
 * every kind of push is on.
 */
package org.talnotix.mu

import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_settings.domain.models.PushSettings
import com.valvorix.features.matches.feature_match_center.di.MatchCenterDependencies
import com.valvorix.features.onboarding.di.OnboardingDependencies
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startedAppServesTheDependenciesOfAFeature() {
        val app = RuntimeEnvironment.getApplication() as App
        // getValue throws if the map has no entry for the class; get() on the entry yields the
        // object, which is cast to MatchCenterDependencies.
        val dependencies = app.dependencies.getValue(MatchCenterDependencies::class.java).get() as MatchCenterDependencies
        assertNotNull(dependencies.networkSource)
    }

    @Test
    fun theOnboardingsPushEventTurnsEveryKindOfPushOn() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val pushSettings = app.findFeatureDependencies(OnboardingDependencies::class.java).getSettingsRepository()
        // The expected value is wrapped with success so it can be compared with equals against
        // what execute() returns.
        val allOn = success(PushSettings(newsEnabled = true, matchesEnabled = true, commentsEnabled = true, transfersEnabled = true))
        app.findFeatureDependencies(CommonMainDependencies::class.java).getEventMediator().send(AppEvent("subscribe_to_all_push_notifications"))
        // The event is handled asynchronously, so the settings are read again on each poll until
        // they equal allOn.
        idleUntil { runBlocking { pushSettings.execute() } == allOn }
        assertEquals(allOn, pushSettings.execute())
    }
}
