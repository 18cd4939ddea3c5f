/*
 * Opens ImageViewerFragment on an image served by the StubServer, clicks the Compose element
 * labelled "Save", and checks that the MediaStore gallery then holds exactly one image. With
 * native graphics the image can be decoded and drawn. settle() gives loading, drawing and saving
 * both looper time and real time to finish.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer

import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.valvorix.core.core_network.StubServer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageViewerFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * Thirty rounds of 100 ms on the main looper's clock plus 100 ms of real sleep, about 3
     * seconds of each, with no early exit.
     */
    private fun settle() = repeat(30) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(100)
    }

    /**
     * Lists semantics nodes breadth-first, one tree level at a time; generateSequence ends when
     * takeIf yields null for a level with no children.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `save puts the shown picture into the gallery`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Serves the picture from the same server by swapping the GraphQL path in its URL for an
        // image path.
        val fragment = ImageViewerFragment.newInstance(server.url.replace("/graphql", "/img/photo.png"))
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        settle()

        // The text node itself may lack a click action, so the walk climbs through parents to the
        // first node that has OnClick; first throws NoSuchElementException if there is none.
        nodes(activity.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Save" } == true }
            .let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        val gallery = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        // use closes the cursor after the count is read; a count of 1 means one image was saved.
        activity.contentResolver.query(gallery, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }
}
