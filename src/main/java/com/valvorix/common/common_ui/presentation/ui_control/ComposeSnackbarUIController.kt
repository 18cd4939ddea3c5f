/*
 * Wraps one SnackbarHostState so that suspended calls queue their messages on it.
 */
package com.valvorix.common.common_ui.presentation.ui_control

import androidx.compose.material.SnackbarHostState

/**
 * Shows snackbars in a Compose screen: the screen puts [hostState] into its SnackbarHost, and
 * anything holding the controller can show a message there.
 */
class ComposeSnackbarUIController {

    /**
     * Created with the controller, so every instance has its own host.
     */
    val hostState = SnackbarHostState()

    /** Shows [message], replacing none: a message shown meanwhile waits for this one to go. */
    suspend fun showMessage(message: String, actionLabel: String? = null) =
        hostState.showSnackbar(message = message, actionLabel = actionLabel)
}
