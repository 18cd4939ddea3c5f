/*
 * Converts between density-independent units and pixels using the Density read from the current
 * composition, so results follow the screen of the composing context. Each function opens a
 * replaceable group, reads LocalDensity once and closes the group before returning.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public abstract class DimensExtensionsKt {
    /**
     * Multiplies by the density and casts to int, which truncates toward zero: at density 2.75, 10
     * dp gives 27.5 and returns 27.
     */
    public static final int dpToPx(float f, Composer composer, int i) {
        composer.startReplaceableGroup(1514300533);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1514300533, i, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx (DimensExtensions.kt:7)");
        }
        int px = (int) (((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity() * f);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return px;
    }

    /**
     * Divides pixels by the density with no rounding: at density 3, 30 px returns 10.0.
     */
    public static final float pxToDp(float f, Composer composer, int i) {
        composer.startReplaceableGroup(572586854);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(572586854, i, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp (DimensExtensions.kt:18)");
        }
        float dp = f / ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return dp;
    }

    /**
     * The int is promoted to float before the division, so fractions survive: 7 px at density 2.0
     * returns 3.5, not 3.
     */
    public static final float pxToDp(int i, Composer composer, int changed) {
        composer.startReplaceableGroup(-92987085);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-92987085, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp (DimensExtensions.kt:11)");
        }
        float t = i / ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return t;
    }
}
