/*
 * Lifecycle callbacks for composables: a lifecycle observer is registered while the composable is
 * in composition and removed when it leaves.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Runs [onEvent] each time the hosting lifecycle reaches [event] (by default when the screen
 * stops, e.g. to save its scroll position).
 */
@Composable
fun OnLifecycleEvent(event: Lifecycle.Event = Lifecycle.Event.ON_STOP, onEvent: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer always calls the newest lambda without being registered again on each
    // recomposition.
    val currentOnEvent = rememberUpdatedState(onEvent)
    // When the owner or the event changes, the old observer is removed and a new one is added.
    DisposableEffect(lifecycleOwner, event) {
        val observer = LifecycleEventObserver { _, happened -> if (happened == event) currentOnEvent.value() }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer here keeps it from outliving the composable.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Runs [onStop] each time the hosting lifecycle stops.
 */
@Composable
fun OnLifecycleStop(onStop: () -> Unit) = OnLifecycleEvent(Lifecycle.Event.ON_STOP, onStop)

/**
 * Runs [onPause] each time the hosting lifecycle pauses.
 */
@Composable
fun OnPauseEffect(onPause: () -> Unit) = OnLifecycleEvent(Lifecycle.Event.ON_PAUSE, onPause)
