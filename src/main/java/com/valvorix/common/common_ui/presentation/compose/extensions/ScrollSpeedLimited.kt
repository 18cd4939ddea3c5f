@file:JvmName("ScrollSpeedLimitedComposeKt")

package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** A remembered fling behaviour with a capped speed (see [ScrollSpeedLimitedKt]). */
@Composable
fun limitedScrollSpeedFlingBehavior(): FlingBehavior =
    ScrollSpeedLimitedKt.limitedScrollSpeedFlingBehavior(currentComposer, 0)
