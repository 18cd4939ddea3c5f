/*
 * Keeps one app-bar offset listener that drives a toolbar background's alpha.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.view_control

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/**
 * Fades the toolbar's background in as the app bar's header scrolls away.
 */
class TagsAppBarScrollController {
    private var listener: AppBarLayout.OnOffsetChangedListener? = null

    fun handle(appBar: AppBarLayout, toolbarBackground: View) {
        // Removes the previous listener first, so repeated calls don't stack listeners.
        listener?.let(appBar::removeOnOffsetChangedListener)
        toolbarBackground.alpha = 0f
        listener = AppBarLayout.OnOffsetChangedListener { bar, verticalOffset ->
            val range = bar.totalScrollRange
            // The offset goes from 0 when expanded to -range when collapsed, so range 200 and
            // offset -50 give 0.25; a zero range stays at 0 instead of dividing by zero.
            toolbarBackground.alpha = if (range == 0) 0f else -verticalOffset.toFloat() / range
        }.also(appBar::addOnOffsetChangedListener)
    }
}
