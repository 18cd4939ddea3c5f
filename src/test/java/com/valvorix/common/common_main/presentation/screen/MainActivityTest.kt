/*
 * Launches MainActivity under Robolectric from either the launcher intent or a VIEW link and
 * inspects which fragment sits in main_container. A launch from the launcher must show the main
 * fragment with the feed in its tab container. A link must show the tag screen on top, and a back
 * press must return to the main fragment.
 */
package com.valvorix.common.common_main.presentation.screen

import android.content.Intent
import android.net.Uri
import com.valvorix.common.common_main.presentation.BaseFlagmanMainFragment
import com.valvorix.common.common_resources.R
import com.valvorix.features.feed.feature_feed_main.presentation.screen.MainFeedFragment
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() drives the activity through create, start and resume. Idling the main looper
     * afterwards runs work that is still queued on the main thread, such as posted fragment
     * transactions.
     */
    private fun start(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.main_container)

    @Test
    fun launcherShowsTheMainScreenOnTheNewsFeed() {
        // The launch intent comes from the package manager. The !! fails the test at once if no
        // launcher activity is resolved.
        val activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

        val main = activity.shown()
        assertTrue(main is BaseFlagmanMainFragment)
        assertTrue(main!!.childFragmentManager.findFragmentById(R.id.main_tab_container) is MainFeedFragment)
    }

    @Test
    fun linkOpensItsScreenOverTheMainScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://sports-portal.example/en/league/tag-t1/table"))
        // setPackage makes the VIEW intent resolve to this app.
        val activity = start(link.setPackage(app.packageName))
        assertTrue(activity.shown() is TagsMainFragment)

        // The tag screen handles the press itself, going back through its view model off the main thread.
        activity.onBackPressedDispatcher.onBackPressed()
        // Polls for at most 40 × 50 ms = 2 s, idling the main looper each time so that work posted
        // back from the background thread gets run. Once the main fragment shows, the remaining
        // rounds do nothing.
        repeat(40) {
            if (activity.shown() !is BaseFlagmanMainFragment) Thread.sleep(50).also { ShadowLooper.idleMainLooper() }
        }
        assertTrue(activity.shown() is BaseFlagmanMainFragment)
    }
}
