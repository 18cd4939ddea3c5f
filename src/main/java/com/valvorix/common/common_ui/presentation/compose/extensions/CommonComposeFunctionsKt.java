package com.valvorix.common.common_ui.presentation.compose.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.compose.runtime.c1;
import androidx.compose.runtime.h;
import androidx.compose.runtime.j;
import androidx.compose.runtime.p2;
import androidx.compose.ui.graphics.n0;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.t;
import androidx.compose.ui.unit.u;

public abstract class CommonComposeFunctionsKt {
    /**
     * Returns a painter for an adaptive icon resource, rendered to a bitmap, on API 26+;
     * otherwise, or when the drawable is not adaptive, it uses the ordinary painterResource path.
     */
    public static final Painter adaptiveIconPainterResource(int i, h composer, int changed) {
        composer.z(-228888079);
        Painter painter = null;
        if (j.G()) {
            j.S(-228888079, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.adaptiveIconPainterResource (CommonComposeFunctions.kt:24)");
        }
        Resources resources = ((Context) composer.n(AndroidCompositionLocals_androidKt.g())).getResources();
        Resources.Theme theme = ((Context) composer.n(AndroidCompositionLocals_androidKt.g())).getTheme();
        // AdaptiveIconDrawable exists only from API 26, so older devices must take the plain
        // painter branch.
        if (Build.VERSION.SDK_INT >= 26) {
            // Each branch opens its own group with a distinct key and closes it before joining, so
            // the composer's group structure stays balanced.
            composer.z(-1559826018);
            Drawable drawable = androidx.core.content.res.h.f(resources, i, theme);
            AdaptiveIconDrawable adaptiveIconDrawable = drawable instanceof AdaptiveIconDrawable ? (AdaptiveIconDrawable) drawable : null;
            if (adaptiveIconDrawable != null) {
                // The bitmap is drawn at the drawable's intrinsic size, since the 0,0 arguments
                // with mask 7 select the defaults.
                painter = new androidx.compose.ui.graphics.painter.a(n0.c(androidx.core.graphics.drawable.b.b(adaptiveIconDrawable, 0, 0, null, 7, null)), 0L, 0L, 6, null);
            }
            // Not an adaptive icon: fall back to the regular painter resource
            if (painter == null) {
                painter = androidx.compose.ui.res.e.d(i, composer, changed & 14);
            }
            composer.R();
        } else {
            composer.z(-1559825591);
            painter = androidx.compose.ui.res.e.d(i, composer, changed & 14);
            composer.R();
        }
        if (j.G()) {
            j.R();
        }
        composer.R();
        return painter;
    }

    /**
     * Remembers a mutable size state starting at 0x0 that survives recomposition; it is created
     * only on first composition.
     */
    public static final c1 rememberSizeMutableState(h composer, int i) {
        composer.z(1087944991);
        if (j.G()) {
            j.S(1087944991, i, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.rememberSizeMutableState (CommonComposeFunctions.kt:19)");
        }
        composer.z(-1678339966);
        Object cached = composer.A();
        // The empty sentinel means nothing is stored at this slot yet; later calls reuse the
        // stored state.
        if (cached == h.a_4.a()) {
            cached = p2.i(t.b(u.a(0, 0)), null, 2, null);
            composer.r(cached);
        }
        c1 state = (c1) cached;
        composer.R();
        if (j.G()) {
            j.R();
        }
        composer.R();
        return state;
    }
}
