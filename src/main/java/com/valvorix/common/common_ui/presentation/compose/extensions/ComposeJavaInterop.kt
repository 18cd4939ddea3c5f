@file:JvmName("ComposeJavaInterop")

package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize

// Compose values and constructors that Java cannot reach by name (inline-class boxing and
// default-argument constructors), for the Java files of this package.

/** A painter drawing the whole of [image]. */
internal fun bitmapPainter(image: ImageBitmap): Painter = BitmapPainter(image)

/** A boxed [IntSize], as a Java Object. */
internal fun intSizeOf(width: Int, height: Int): Any = IntSize(width, height)
