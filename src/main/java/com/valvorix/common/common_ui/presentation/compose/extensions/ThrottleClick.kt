/*
 * Gives a Modifier a throttled click by keeping the time of the last accepted click in remembered
 * state and comparing each new click against it.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import android.os.SystemClock
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.remember

/**
 * A click with a light ripple, clipped to [shape], that ignores clicks coming within [intervalMs]
 * of the last accepted one, so a double tap acts once.
 */
fun Modifier.throttleClick(
    shape: Shape? = null,
    intervalMs: Long = 500L,
    onClick: () -> Unit,
): Modifier = composed {
    // A one-element array stays the same across recompositions and can be changed without causing
    // a recomposition.
    val lastClick = remember { longArrayOf(0L) }
    clickableWithLightRipple(shape = shape) {
        // elapsedRealtime does not jump when the wall clock is changed.
        val now = SystemClock.elapsedRealtime()
        // With 500ms, a click 300ms after an accepted one is ignored, and one 500ms after it is
        // accepted.
        if (now - lastClick[0] >= intervalMs) {
            lastClick[0] = now
            onClick()
        }
    }
}
