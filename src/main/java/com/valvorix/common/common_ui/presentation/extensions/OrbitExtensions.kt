/*
 * Collects an Orbit container's state and side-effect flows while the given lifecycle is at least
 * STARTED.
 */
package com.valvorix.common.common_ui.presentation.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost

/**
 * Hands [viewModel]'s states and side effects to the consumers while [lifecycleOwner] is started.
 */
fun <S : Any, SE : Any> Fragment.observeOrbit(
    viewModel: ContainerHost<S, SE>,
    lifecycleOwner: LifecycleOwner,
    stateConsumer: (S) -> Unit,
    sideEffectConsumer: (SE) -> Unit,
) {
    // Runs in the scope of the given owner, for example a fragment's view lifecycle owner.
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the lifecycle drops below STARTED and starts again when it
        // returns.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Two child coroutines, so states and side effects are collected at the same time and
            // neither one blocks the other.
            launch { viewModel.container.refCountStateFlow.collect { stateConsumer(it) } }
            launch { viewModel.container.refCountSideEffectFlow.collect { sideEffectConsumer(it) } }
        }
    }
}
