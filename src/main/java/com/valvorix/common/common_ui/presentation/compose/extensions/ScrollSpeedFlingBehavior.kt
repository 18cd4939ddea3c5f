/*
 * Supplies a fling for scrollable lists whose starting speed is capped before a decay animation
 * scrolls the list frame by frame. The animation stops early when the list stops consuming scroll,
 * and the velocity at that moment is returned.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.math.sign

/**
 * A decay fling whose start speed is capped at [MAX_VELOCITY] px/s, so a hard swipe does not send a
 * long list far past what the user can follow. Returns the velocity left when the list stops.
 */
class ScrollSpeedFlingBehavior(
    private val decaySpec: DecayAnimationSpec<Float>,
) : FlingBehavior {

    /**
     * Returns the velocity left over; it is nonzero when the fling stopped at a list end.
     */
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        // Keeps the direction and caps the size, e.g. -12000 becomes -1 × min(12000, 8000) =
        // -8000.
        val velocity = sign(initialVelocity) * minOf(abs(initialVelocity), MAX_VELOCITY)
        // A velocity of 1 px/s or less is returned without animating.
        if (abs(velocity) <= 1f) return velocity
        var velocityLeft = velocity
        var lastValue = 0f
        // The animation value starts at 0, so each frame scrolls by its change since the previous
        // frame.
        AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(decaySpec) {
            val delta = value - lastValue
            val consumed = scrollBy(delta)
            lastValue = value
            // Recorded on every frame, so the return value is the velocity of the last frame.
            velocityLeft = this.velocity
            // The list hit its end: stop the animation.
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
        return velocityLeft
    }

    private companion object {
        /**
         * Cap in pixels per second.
         */
        const val MAX_VELOCITY = 8000f
    }
}
