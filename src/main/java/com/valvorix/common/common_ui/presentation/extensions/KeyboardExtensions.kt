/*
 * Hides the soft keyboard for the activity's focused view.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun hideKeyboard(activity: Activity) {
    // Without a focused view there is no window token, so nothing is done.
    val view = activity.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
