/*
 * Triggers loadMore near the end of a downward scroll in a LinearLayoutManager list. It stays
 * quiet until setLoading(false) is called after the page arrives.
 */
package com.valvorix.common.common_ui.presentation.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the user scrolls down to within [threshold] items of the end, and
 * not again while a page request is in flight (see [setLoading]).
 */
class PaginationScrollListener(
    private val loadMore: () -> Unit,
    private val threshold: Int = 5,
) : RecyclerView.OnScrollListener() {

    /**
     * Set before loadMore is called, so the scroll events that follow do not request the same page
     * again.
     */
    private var isLoading = false

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and zero-movement calls are ignored.
        if (dy <= 0 || isLoading) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // With 40 items and threshold 5, this fires once the last visible position reaches 34.
        if (lastVisible >= layoutManager.itemCount - 1 - threshold) {
            isLoading = true
            loadMore()
        }
    }
}
