package org.talnotix.mu

import com.valvorix.features.matches.feature_match_center.di.MatchCenterDependencies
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
        val dependencies = app.dependencies.getValue(MatchCenterDependencies::class.java).get() as MatchCenterDependencies
        assertNotNull(dependencies.networkSource)
    }
}
