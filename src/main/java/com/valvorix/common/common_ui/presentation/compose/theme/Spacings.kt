/*
 * Fixed spacing values, also reachable from MaterialTheme through spacings.
 */
package com.valvorix.common.common_ui.presentation.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's fixed spaces, such as the room kept free under lists for the bottom navigation.
 */
object Spacings {
    val bottomNavPadding: Dp = 56.dp
}

/**
 * Always returns the same Spacings object.
 */
val MaterialTheme.spacings: Spacings
    get() = Spacings
