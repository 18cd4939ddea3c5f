/*
 * Runs the app's screens under Robolectric and gives tests helpers that drive the main looper.
 * start() turns system properties into an intent, resolves it to an Activity, builds it with
 * frames paused, then moves the looper clock in step with real time so that background answers and
 * animation frames arrive before the window is drawn and read. texts() reads views and Compose
 * semantics alike. installPlayStore() and signIn() must run before the Activity starts, so that
 * billing and the stored session are found.
 */
package org.talnotix.mu

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.android.vending.billing.InAppBillingService
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * The start command's run (`./start.sh [uri]`): opens the launcher Activity, or the one that the
 * deep link in the system property `start.uri` resolves to, or the Activity that the manifest
 * declares under the class name given there, with the string extras of `start.extras` (lines of
 * `name=value`); lets the app run for a bounded while (a screen may keep animating), prints the
 * texts on the screen and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        installPlayStore()
        val uri = System.getProperty("start.uri").orEmpty()
        // A value with a colon is opened as a VIEW deep link inside this package, and any other
        // value as an Activity class name; an empty value takes the launcher, and !! throws if the
        // manifest has none.
        val intent = when {
            uri.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            ':' in uri -> Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName)
            else -> Intent().setClassName(app, uri).apply {
                // Extras go only with a class name: each line splits at its first '=', so "q=a=b"
                // gives extra q = "a=b", and lines without '=' are skipped.
                System.getProperty("start.extras").orEmpty().lines().filter { '=' in it }
                    .forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) }
            }
        }
        // !! throws when no Activity matches, for example a deep link that no intent filter takes.
        val activityName = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(activityName) as Class<Activity>
        // Frames wait for the clock, which moves only as far as each round lets it.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // The window's enter animation ends at once, as a device reports it to the Activity.
        activity.onEnterAnimationComplete()
        // Each round sleeps 100 ms so other threads can deliver, then moves the paused clock by
        // the same 100 ms so that due messages and frames run; 20 rounds bound the wait at about 2
        // s.
        repeat(SETTLE_ROUNDS) {
            Thread.sleep(SETTLE_PAUSE_MS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SETTLE_PAUSE_MS))
        }
        val root = activity.window.decorView
        // createBitmap throws on a side of zero, so a window that was never laid out still gives a
        // 1×1 picture.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Drawing lays out new items of Compose lists, so it comes before reading the texts.
        root.draw(Canvas(bitmap))
        println("Screen: $activityName")
        texts(root).forEach { println("  $it") }
        shadowOf(activity).peekNextStartedActivity()?.let { println("Started: ${it.component?.className} ${it.dataString.orEmpty()}") }
        val png = File("target/screen.png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: ${png.absolutePath}")
    }

    private companion object {
        const val SETTLE_ROUNDS = 20
        const val SETTLE_PAUSE_MS = 100L
    }
}

/** An answer of the stand-in comes on OkHttp's thread: runs the main looper until [done], 5 s at most. */
fun idleUntil(done: () -> Boolean) {
    // Waits about 5 s at most (100 × 50 ms); if done never holds it returns quietly, so the caller
    // must check the outcome itself.
    repeat(100) {
        if (done()) return
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The texts on screen under [view], of views and of Compose nodes. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    // Checked before ViewGroup because the Compose root is itself a ViewGroup whose texts live
    // only in its semantics tree.
    view is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the span over [part] of the text in the row of [list] that shows it. */
fun tapSpan(list: RecyclerView, part: String) {
    // Rows exist only once they are scrolled to and bound, hence the scroll and the idle before
    // each lookup; firstNotNullOf throws if no row shows part.
    val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        (list.findViewHolderForAdapterPosition(position)?.itemView as? TextView)?.takeIf { part in it.text }
    }
    // One character into part puts the point inside it, so a part starting at 10 gives 11; the
    // text must be Spanned with exactly one ClickableSpan at that point, or this throws.
    val at = row.text.indexOf(part) + 1
    (row.text as Spanned).getSpans(at, at, ClickableSpan::class.java).single().onClick(row)
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.children.flatMap { texts(it) }

/** Signs the older screens in as their sign-in does: keeps the stand-in's session [token] ("<user id>.<random>"). */
fun signIn(token: String) {
    // commit() finishes the write before it returns, so the next screen started reads the token.
    RuntimeEnvironment.getApplication().getSharedPreferences("main_preferences", 0).edit().putString("session_token", token).commit()
}

/** Puts the stand-in Play Store's billing service on the device, where the Play Billing library finds and binds it. */
fun installPlayStore() {
    val app = RuntimeEnvironment.getApplication()
    val service = ComponentName("com.android.vending", InAppBillingService::class.java.name)
    shadowOf(app.packageManager).apply {
        // The library's intent resolves here only if the service and a filter for the BIND action
        // are both registered.
        addServiceIfNotPresent(service)
        addIntentFilterForService(service, IntentFilter("com.android.vending.billing.InAppBillingService.BIND"))
    }
    shadowOf(app).setComponentNameAndServiceForBindService(service, InAppBillingService())
}
