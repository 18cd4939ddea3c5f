/*
 * Compose-side wrappers that convert between dp and pixels by forwarding to DimensExtensionsKt
 * with the current composer; the file's JVM name differs from that class, so the two do not clash.
 */
@file:JvmName("DimensExtensionsComposeKt")

package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** This size in whole pixels at the current density (see [DimensExtensionsKt.dpToPx]). */
@Composable
fun Dp.dpToPx(): Int = DimensExtensionsKt.dpToPx(value, currentComposer, 0)

/** This pixel size in dp at the current density. */
@Composable
fun Float.pxToDp(): Dp = DimensExtensionsKt.pxToDp(this, currentComposer, 0).dp

/**
 * Int pixels to dp, in the same way as the Float version.
 */
@Composable
fun Int.pxToDp(): Dp = DimensExtensionsKt.pxToDp(this, currentComposer, 0).dp
