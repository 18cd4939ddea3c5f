/*
 * Gap helpers built on the library Spacer. spacer and VerticalSpacer only forward to Spacer.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A vertical gap of [size].
 */
@Composable
fun Spacer(size: Dp, modifier: Modifier = Modifier) {
    // The library Spacer is fully qualified because this file's own Spacer would otherwise hide
    // it.
    androidx.compose.foundation.layout.Spacer(modifier = modifier.height(size))
}

/**
 * A horizontal gap of [size].
 */
@Composable
fun horizontalSpacer(size: Dp, modifier: Modifier = Modifier) {
    // Uses the same library Spacer, but sets its width instead of its height.
    androidx.compose.foundation.layout.Spacer(modifier = modifier.width(size))
}

/**
 * A vertical gap of [height].
 */
@Composable
fun spacer(height: Dp, modifier: Modifier = Modifier) = Spacer(size = height, modifier = modifier)

@Composable
fun VerticalSpacer(height: Dp, modifier: Modifier = Modifier) = Spacer(size = height, modifier = modifier)
