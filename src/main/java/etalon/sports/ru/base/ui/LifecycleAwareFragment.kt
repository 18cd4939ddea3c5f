/*
 * Gives pager pages the hooks that the screen calls as pages come and go, plus shared preferences,
 * analytics and an optional layout. The page's own Koin modules load in onAttach, before any of
 * its views are made.
 */
package etalon.sports.ru.base.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import etalon.sports.ru.analytics.Analytics
import org.koin.android.ext.android.get
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import vi.MainPreferences

/**
 * A page of a screen's pager, which the screen tells when the page is shown ([resume]) and hidden
 * ([pause]), as it changes pages or is paused itself.
 */
abstract class LifecycleAwareFragment : Fragment() {
    /**
     * Resolved when the fragment is constructed, before onAttach loads koinModules, so these must
     * come from modules loaded elsewhere.
     */
    protected val preferences: MainPreferences = get()

    protected val analytics: Analytics = get()

    open fun resume() {}

    open fun pause() {}

    /** The Koin modules of the page, loaded when it is attached. */
    open fun koinModules(): List<Module> = emptyList()

    /** The page's layout; 0 for a page that makes its own view. */
    open fun layoutId(): Int = 0

    open fun screenParams(): Map<String, Any> = emptyMap()

    fun sendScreenView() = analytics.trackScreen(screenParams())

    fun runOnMainThread(block: () -> Unit) {
        // Posting enqueues the block, so it runs later even when called on the main thread.
        Handler(Looper.getMainLooper()).post(block)
    }

    override fun onAttach(context: Context) {
        loadKoinModules(koinModules())
        super.onAttach(context)
    }

    /**
     * A nonzero id is inflated without attaching to the container, since the fragment manager adds
     * the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId() != 0) inflater.inflate(layoutId(), container, false) else super.onCreateView(inflater, container, savedInstanceState)
}
