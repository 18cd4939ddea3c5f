/*
 * Small Modifier helpers for widgets. backgroundMain and loadingPlaceholder forward to
 * applyMainBackground and applyShimmer. The conditional clickables return the receiver unchanged
 * when the condition is false, so no ripple or click handling is added. In the shaped variant,
 * clip comes before clickable so the ripple stays inside the shape. iconTouchArea adds 12dp on
 * each side to a 24dp minimum: 12 + 24 + 12 = 48dp.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The block background of a widget, its corners rounded as [type] says.
 */
fun Modifier.backgroundMain(type: BackgroundMainType): Modifier = applyMainBackground(type)

/**
 * The shimmer shown over placeholder shapes while a screen loads.
 */
fun Modifier.loadingPlaceholder(): Modifier = applyShimmer()

/**
 * Clickable only when [condition] holds; otherwise the modifier is left as it is.
 */
fun Modifier.clickableIf(condition: Boolean, onClick: () -> Unit): Modifier =
    if (condition) clickable(onClick = onClick) else this

/**
 * Like [clickableIf], with the click ripple clipped to [shape].
 */
fun Modifier.shapedClickableIf(condition: Boolean, shape: Shape, onClick: () -> Unit): Modifier =
    if (condition) clip(shape).clickable(onClick = onClick) else this

/**
 * Pads a small icon up to the 48dp touch target.
 */
fun Modifier.iconTouchArea(): Modifier = padding(12.dp).defaultMinSize(24.dp, 24.dp)

/**
 * Rounds to whole pixels at the current LocalDensity.
 */
@Composable
fun Dp.toPx(): Int = with(LocalDensity.current) { roundToPx() }
