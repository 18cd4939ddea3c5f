/*
 * Builds a ScrollSpeedFlingBehavior around the platform spline decay spec and keeps it in the
 * composition. The same instance is returned across recompositions until the decay spec changes.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class ScrollSpeedLimitedKt {
    public static final FlingBehavior limitedScrollSpeedFlingBehavior(Composer composer, int i) {
        Object obj;
        composer.startReplaceableGroup(537539373);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(537539373, i, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior (ScrollSpeedLimited.kt:13)");
        }
        // The spec is itself remembered by rememberSplineBasedDecay; the 0 passes no change flags
        // to it.
        DecayAnimationSpec<Float> decaySpec = SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0);
        composer.startReplaceableGroup(-1440335422);
        // changed compares decaySpec with the value stored at this slot in the previous
        // composition and stores the new one, so a different spec forces a rebuild. The Empty
        // check below covers first composition.
        boolean changed = composer.changed(decaySpec);
        Object cached = composer.rememberedValue();
        if (changed || cached == Composer.Companion.getEmpty()) {
            ScrollSpeedFlingBehavior scrollSpeedFlingBehavior = new ScrollSpeedFlingBehavior(decaySpec);
            composer.updateRememberedValue(scrollSpeedFlingBehavior);
            obj = scrollSpeedFlingBehavior;
        } else {
            obj = cached;
        }
        ScrollSpeedFlingBehavior behavior = (ScrollSpeedFlingBehavior) obj;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return behavior;
    }
}
