/*
 * A DiffUtil item callback for lists that mix row types: two rows are the same only if their
 * classes match, and their contents are compared with equals.
 */
package com.valvorix.common.common_ui.presentation

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.valvorix.common.common_models.domain.ScreenItem

/**
 * List rows are the same row when they are of one class and, for screen items, have one itemId.
 */
class ListItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Two rows of the same class that are not ScreenItems both compare null with null, so they
     * always count as the same row.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem.javaClass == newItem.javaClass && (oldItem as? ScreenItem)?.itemId == (newItem as? ScreenItem)?.itemId

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
