/*
 * Watches a snapping RecyclerView and reports each new snapped position when scrolling stops.
 */
package com.valvorix.common.common_ui.presentation.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the position that the snap helper settled on each time a swipe comes to rest, once per
 * changed position.
 */
class TeaserScrollListener(
    private val snapHelper: SnapHelper,
    private val onPositionChanged: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    /**
     * NO_POSITION at first, so the first settled position is always reported.
     */
    private var lastPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the idle state is handled, when the snap has finished.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        // With no layout manager or no snap view, nothing is reported.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        // The same position is not reported twice in a row.
        if (position != RecyclerView.NO_POSITION && position != lastPosition) {
            lastPosition = position
            onPositionChanged(position)
        }
    }
}
