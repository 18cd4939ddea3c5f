/*
 * Provides two composable helpers that run in the caller's composition through the passed
 * Composer. One turns a drawable resource id into a Painter, drawing adaptive icons into a bitmap
 * on API 26 and above and otherwise deferring to painterResource; the other keeps a size state
 * across recompositions. Each opens a replaceable group on entry and closes it before returning,
 * and trace events are written only while tracing runs.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableKt;

public abstract class CommonComposeFunctionsKt {
    /**
     * The changed & 14 mask (binary 1110) keeps only bits 1 to 3 of the caller's flags, the bits
     * that describe parameter i, before passing them on to painterResource.
     */
    public static final Painter adaptiveIconPainterResource(int i, Composer composer, int changed) {
        composer.startReplaceableGroup(-228888079);
        Painter painter = null;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-228888079, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.adaptiveIconPainterResource (CommonComposeFunctions.kt:24)");
        }
        Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
        Resources.Theme theme = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getTheme();
        if (Build.VERSION.SDK_INT >= 26) {
            // Separate group keys for each branch let the composer tell the two paths apart across
            // recompositions.
            composer.startReplaceableGroup(-1559826018);
            Drawable drawable = ResourcesCompat.getDrawable(resources, i, theme);
            // Any other drawable type gives null, which leaves painter null for the fallback
            // below.
            AdaptiveIconDrawable adaptiveIconDrawable = drawable instanceof AdaptiveIconDrawable ? (AdaptiveIconDrawable) drawable : null;
            if (adaptiveIconDrawable != null) {
                // The icon is drawn at its intrinsic width and height, so the bitmap's pixel size
                // follows the resource.
                painter = ComposeJavaInterop.bitmapPainter(AndroidImageBitmap_androidKt.asImageBitmap(DrawableKt.toBitmap(adaptiveIconDrawable, adaptiveIconDrawable.getIntrinsicWidth(), adaptiveIconDrawable.getIntrinsicHeight(), null)));
            }
            // Not an adaptive icon: fall back to the regular painter resource
            if (painter == null) {
                painter = PainterResources_androidKt.painterResource(i, composer, changed & 14);
            }
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-1559825591);
            painter = PainterResources_androidKt.painterResource(i, composer, changed & 14);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    public static final MutableState rememberSizeMutableState(Composer composer, int i) {
        composer.startReplaceableGroup(1087944991);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1087944991, i, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.rememberSizeMutableState (CommonComposeFunctions.kt:19)");
        }
        composer.startReplaceableGroup(-1678339966);
        // rememberedValue returns the Empty marker only when nothing is stored yet, so the state
        // is built on first composition and reused afterwards.
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            // The state starts at a zero-by-zero size. Under structural equality, writing an equal
            // size does not trigger recomposition.
            cached = SnapshotStateKt.mutableStateOf(ComposeJavaInterop.intSizeOf(0, 0), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cached);
        }
        MutableState state = (MutableState) cached;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return state;
    }
}
