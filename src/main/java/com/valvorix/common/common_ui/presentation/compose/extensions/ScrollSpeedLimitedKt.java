package com.valvorix.common.common_ui.presentation.compose.extensions;

import androidx.compose.animation.core.w;
import androidx.compose.foundation.gestures.l;
import androidx.compose.runtime.h;
import androidx.compose.runtime.j;

public abstract class ScrollSpeedLimitedKt {
    /**
     * Returns a fling behavior built on the platform splineâbased decay and remembered per
     * composition.
     */
    public static final l limitedScrollSpeedFlingBehavior(h composer, int i) {
        Object obj;
        composer.z(537539373);
        if (j.G()) {
            j.S(537539373, i, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior (ScrollSpeedLimited.kt:13)");
        }
        w decaySpec = androidx.compose.animation.w.b(composer, 0);
        composer.z(-1440335422);
        // The behavior is rebuilt when the decay spec changes, for example after a density change,
        // so flings never keep a stale spec.
        boolean changed = composer.S(decaySpec);
        Object cached = composer.A();
        if (changed || cached == h.a_4.a()) {
            ScrollSpeedFlingBehavior scrollSpeedFlingBehavior = new ScrollSpeedFlingBehavior(decaySpec);
            composer.r(scrollSpeedFlingBehavior);
            obj = scrollSpeedFlingBehavior;
        } else {
            obj = cached;
        }
        ScrollSpeedFlingBehavior behavior = (ScrollSpeedFlingBehavior) obj;
        composer.R();
        if (j.G()) {
            j.R();
        }
        composer.R();
        return behavior;
    }
}
