package com.valvorix.common.common_ui.presentation.compose.extensions;

import androidx.compose.runtime.h;
import androidx.compose.runtime.j;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.e;

public abstract class DimensExtensionsKt {
    /**
     * Converts dp to whole pixels using the current composition density. The cast truncates toward
     * zero, so 1.5dp at density 3.0 gives 4.5px, which becomes 4.
     */
    public static final int dpToPx(float f, h composer, int i) {
        composer.z(1514300533);
        if (j.G()) {
            j.S(1514300533, i, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx (DimensExtensions.kt:7)");
        }
        int px = (int) ((e) composer.n(CompositionLocalsKt.d())).R0(f);
        if (j.G()) {
            j.R();
        }
        composer.R();
        return px;
    }

    /**
     * Converts a float pixel value to dp using the current composition density.
     */
    public static final float pxToDp(float f, h composer, int i) {
        composer.z(572586854);
        if (j.G()) {
            j.S(572586854, i, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp (DimensExtensions.kt:18)");
        }
        float dp = ((e) composer.n(CompositionLocalsKt.d())).K0(f);
        if (j.G()) {
            j.R();
        }
        composer.R();
        return dp;
    }

    /**
     * Int overload of pxToDp; reads the density from the composition like the float version.
     */
    public static final float pxToDp(int i, h composer, int changed) {
        composer.z(-92987085);
        if (j.G()) {
            j.S(-92987085, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp (DimensExtensions.kt:11)");
        }
        float t = ((e) composer.n(CompositionLocalsKt.d())).t(i);
        if (j.G()) {
            j.R();
        }
        composer.R();
        return t;
    }
}
