/*
 * Checks that PersonalizedFeedActivity stores the tags the user ticks. Tags come from the
 * StubServer and are shown as check boxes. The confirm button starts disabled, turns on once a box
 * is ticked, and confirming finishes the activity. The result is read from the AppDatabase held in
 * Koin, so the test checks the stored selected flag rather than the screen.
 */
package etalon.sports.ru.feed.personalize.screens

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.feed.R
import etalon.valvorix.com.db_module.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.talnotix.mu.idleUntil

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalizedFeedActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    /**
     * Searches depth first for the first CheckBox labelled exactly text, or returns null, so it
     * can serve as a wait condition.
     */
    private fun View.box(text: String): CheckBox? = when {
        this is CheckBox && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).box(text) }
        else -> null
    }

    private fun selectedTags(): List<String> =
        GlobalContext.get().get<AppDatabase>().query("SELECT id FROM tags_table WHERE selected = ?", arrayOf(1)).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun savesTheTickedTags() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalizedFeedActivity::class.java)
        val activity = Robolectric.buildActivity(PersonalizedFeedActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        idleUntil { root.box("Harbor City FC") != null }
        val confirm = activity.findViewById<Button>(R.id.confirmButton)
        // Nothing is ticked yet, so confirming is not allowed.
        assertFalse(confirm.isEnabled)

        root.box("Harbor City FC")!!.performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // The test takes the finish as the sign that the selection has been saved before it
        // queries the table.
        idleUntil { activity.isFinishing }

        // Only the ticked tag, id 101, has selected = 1; no other served tag was stored as
        // selected.
        assertEquals(listOf("101"), selectedTags())
    }
}
