/*
 * Adds a suspend scroll to LazyListState that jumps straight to an item, waits, then animates to
 * that same position.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

suspend fun LazyListState.fastSmoothScrollToPosition(
    index: Int,
    duration: Long = 250L,
    offset: Int = 0
) {
    scrollToItem(index = index, scrollOffset = offset)
    // Suspends for duration milliseconds, 250 by default, between the jump and the animated
    // scroll.
    delay(duration)
    animateScrollToItem(index = index, scrollOffset = offset)
}
