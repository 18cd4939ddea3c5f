/*
 * Aliases the theme types from the compose package and offers several equivalent ways to read a
 * token's colour. Every one of them ends in ThemeColors.color, so changing that lookup changes
 * them all.
 */
package com.valvorix.common.common_ui.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

typealias ThemeColors = compose.ThemeColors
typealias ThemeTokens = compose.ThemeTokens

/** The colour of this token in the current light or dark theme. */
@Composable
fun ThemeTokens.toColor(): Color = ThemeColors.color(this)

@Composable
fun ThemeTokens.textColor(): Color = toColor()

@Composable
fun ThemeTokens.resolve(): Color = toColor()

@Composable
operator fun ThemeTokens.invoke(): Color = toColor()

val ThemeTokens.color: Color
    @Composable get() = toColor()

@Composable
fun themeColor(token: ThemeTokens): Color = token.toColor()

/**
 * Reads the accent token through the same lookup that every other token uses.
 */
val ThemeColors.accentColor: Color
    @Composable get() = accent.toColor()
