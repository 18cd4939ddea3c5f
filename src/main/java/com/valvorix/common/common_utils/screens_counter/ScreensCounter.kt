/*
 * Keeps a running total of opened screens; the AtomicInteger keeps increments made from several
 * threads from being lost, and trackScreenView adds one just as onScreenOpened does.
 */
package com.valvorix.common.common_utils.screens_counter

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the screens the user opened in this session.
 */
class ScreensCounter {

    private val openedScreens = AtomicInteger(0)

    val count: Int
        get() = openedScreens.get()

    fun onScreenOpened() {
        openedScreens.incrementAndGet()
    }

    fun trackScreenView() = onScreenOpened()
}
