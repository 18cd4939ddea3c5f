/*
 * Bundle and View helpers for nullable reads, delayed actions and drawable backgrounds.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The Int under [key], or null when the bundle is null or holds no Int there. */
fun Bundle?.getIntegerOrNull(key: String): Int? = this?.get(key) as? Int

/** Runs [action] on the main thread after [delayMs], unless the view is detached by then. */
fun View.postDelayedAction(delayMs: Long, action: () -> Unit) {
    // Attachment is checked when the action runs, not when it is posted.
    postDelayed({ if (isAttachedToWindow) action() }, delayMs)
}

/**
 * Replaces the current background with the drawable resource.
 */
fun View.setBackgroundDrawableRes(@DrawableRes drawableRes: Int) {
    background = ContextCompat.getDrawable(context, drawableRes)
}
