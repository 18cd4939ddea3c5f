package etalon.sports.ru.base.ui

import androidx.fragment.app.Fragment

/**
 * A page of a screen's pager, which the screen tells when the page is shown ([resume]) and hidden
 * ([pause]), as it changes pages or is paused itself.
 */
abstract class LifecycleAwareFragment : Fragment() {
    open fun resume() {}

    open fun pause() {}
}
