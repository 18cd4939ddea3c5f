/*
 * Hooks into Robolectric's test lifecycle to reset, by reflection, the process-wide Compose UI
 * dispatcher before each test; the other two hooks do nothing.
 */
package org.talnotix.mu

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.TestLifecycleApplication

/**
 * The app as each Robolectric test runs it (robolectric.properties). Compose's UI dispatcher is one
 * per process: it keeps the Choreographer of the test that first used it, and posts again only once
 * its last post has run. Robolectric empties the main looper and makes a new Choreographer between
 * tests, which would leave a later test's screen waiting for ever; so before each test the
 * dispatcher takes this test's Choreographer and forgets the posts that were thrown away.
 */
class TestApp : App(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {
        // Main is a coroutine context, and its interceptor element is the shared dispatcher.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Fields are matched by name; any field not listed keeps its value, and if none match,
        // nothing changes and no error is raised.
        AndroidUiDispatcher::class.java.declaredFields.forEach { field ->
            field.isAccessible = true
            when (field.name) {
                "choreographer" -> field.set(dispatcher, Choreographer.getInstance())
                "scheduledTrampolineDispatch", "scheduledFrameDispatch" -> field.setBoolean(dispatcher, false)
            }
        }
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}
}
