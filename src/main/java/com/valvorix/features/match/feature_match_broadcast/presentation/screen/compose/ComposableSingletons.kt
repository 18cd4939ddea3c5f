/*
 * Holds a composable lambda that draws a 16dp vertical spacer, typed as a LazyItemScope extension
 * so a lazy list can use it directly as item content.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer

object `ComposableSingletons$MatchBroadcastScreenKt` {
    // Spacer item used between sections of the broadcast list
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(16.dp)
    }
}
