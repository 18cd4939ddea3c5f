/*
 * View, TextView and ImageView helpers for colours, dp-based padding and margins, visibility,
 * block backgrounds, image loading with Coil and throttled clicks. Sizes given in dp are converted
 * with the display density and truncated to whole pixels. A null side in the padding and margin
 * helpers keeps its current value.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import coil.load
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * Resolves the colour for the current theme through ContextCompat.
 */
fun Context.contextColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * The fraction is dropped, e.g. 3dp at density 2.75 is 8.25, which becomes 8px.
 */
private fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * Values are in dp; a side left null keeps its current padding.
 */
fun View.applyPadding(
    left: Int? = null,
    right: Int? = null,
    top: Int? = null,
    bottom: Int? = null,
) {
    // Only the given sides change; null sides are passed their current values.
    updatePadding(
        left = left?.let(::dpToPx) ?: paddingLeft,
        right = right?.let(::dpToPx) ?: paddingRight,
        top = top?.let(::dpToPx) ?: paddingTop,
        bottom = bottom?.let(::dpToPx) ?: paddingBottom,
    )
}

/**
 * Values are in dp; a side left null keeps its current margin.
 */
fun View.applyMargins(
    left: Int? = null,
    right: Int? = null,
    top: Int? = null,
    bottom: Int? = null,
) {
    // The view's layout params must be MarginLayoutParams, or the cast in updateLayoutParams
    // fails.
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        // A null side leaves that margin as it is.
        left?.let { leftMargin = dpToPx(it) }
        right?.let { rightMargin = dpToPx(it) }
        top?.let { topMargin = dpToPx(it) }
        bottom?.let { bottomMargin = dpToPx(it) }
    }
}

fun View.showOrGone(show: Boolean) {
    // A hidden view takes no space.
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Hidden views keep their space unless [gone] is set.
 */
fun View.showOrInvisible(show: Boolean, gone: Boolean = false) {
    // show is checked first, so gone matters only when show is false.
    visibility = when {
        show -> View.VISIBLE
        gone -> View.GONE
        else -> View.INVISIBLE
    }
}

fun View.setVisible(visible: Boolean) {
    // false gives GONE, not INVISIBLE.
    isVisible = visible
}

fun View.setBackgroundRes(@ColorRes colorRes: Int) {
    setBackgroundColor(context.contextColor(colorRes))
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.contextColor(colorRes))
}

fun ImageView.setIconRes(@DrawableRes iconRes: Int) {
    setImageResource(iconRes)
}

/**
 * Gives the view the block background whose rounded corners match [type].
 */
fun View.showBackground(type: BackgroundMainType) {
    // Each BackgroundMainType has its own drawable, and the when covers all four values.
    setBackgroundResource(
        when (type) {
            BackgroundMainType.ROUNDED -> R.drawable.bg_main_rounded
            BackgroundMainType.TOP_ROUNDED -> R.drawable.bg_main_top_rounded
            BackgroundMainType.BOTTOM_ROUNDED -> R.drawable.bg_main_bottom_rounded
            BackgroundMainType.FLAT -> R.drawable.bg_flat
        }
    )
}

/**
 * Loads [url] with the placeholder shown while loading and when the url is empty or fails.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int) {
    // An empty url is turned into null, so the fallback drawable is shown without a request being
    // made.
    load(url?.takeIf { it.isNotEmpty() }) {
        placeholder(placeholder)
        error(placeholder)
        fallback(placeholder)
    }
}

/**
 * Same as loadImage.
 */
fun ImageView.loadFromUrl(url: String?, @DrawableRes placeholder: Int) = loadImage(url, placeholder)

fun ViewGroup.isEmpty(): Boolean = childCount == 0

/**
 * Same as setIconRes.
 */
fun ImageView.setImage(@DrawableRes imageResId: Int) {
    setImageResource(imageResId)
}

/**
 * A click listener that ignores clicks coming within [intervalMs] of the last accepted one, so a
 * double tap acts once.
 */
fun View.onSingleClick(intervalMs: Long = 500L, action: () -> Unit) {
    // The last click time is captured per call, so calling this again sets a new listener with a
    // fresh time.
    var lastClickMs = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With 500ms, a second click 200ms after the first is dropped.
        if (now - lastClickMs >= intervalMs) {
            lastClickMs = now
            action()
        }
    }
}
