/*
 * Builds the rows of a matches list: a horizontal filter panel, a load-more button and a loading
 * spinner. The filter panel rebuilds its buttons on every bind from the FilterPanel's groups, and
 * it reports a choice by looking it up by menu item id. The load-more and loading rows carry no
 * data and are set up once, when created.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.extensions.applyPadding
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterPanel

object MatchesLoadingItem : ScreenItem("matches_loading_item_id")

object LoadMoreItem : ScreenItem("load_more_item_id")

/**
 * Rows of matches lists: the filters, the matches loading, and the button that loads more.
 */
object CommonMatchesItemsDelegates {

    /**
     * One button per filter group, titled with its current choice; a click lists the group's
     * choices, and the one picked goes to [onFilterSelected].
     */
    fun filterDelegate(onFilterSelected: (FilterItem) -> Unit) =
        adapterDelegateViewBinding<FilterPanel, Any, ViewBinding>(
            { _, parent ->
                HorizontalScrollView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    addView(LinearLayout(context).apply { applyPadding(left = 8, right = 8, top = 8, bottom = 8) })
                }.asBinding()
            }
        ) {
            // Child 0 is the LinearLayout added to the scroll view at creation.
            val row = (binding.root as ViewGroup).getChildAt(0) as LinearLayout
            bind {
                // Clears buttons left from a previous bind. Without it, a recycled panel bound
                // first with three groups and then with two would show five.
                row.removeAllViews()
                item.filterGroups.forEach { group ->
                    row.addView(textRow(row).apply {
                        text = "${group.title} ▾"
                        setBackgroundResource(R.drawable.bg_single)
                        layoutParams = LinearLayout.LayoutParams(-2, -2).apply { marginEnd = 16 }
                        setOnClickListener { view ->
                            PopupMenu(context, view).apply {
                                // Each choice's index serves as both its menu id and its order, so
                                // the listener can map the id straight back. For example, picking
                                // the third choice gives id 2, which selects group.items[2].
                                group.items.forEachIndexed { index, choice -> menu.add(0, index, index, choice.title) }
                                // Returns true to mark the click as handled.
                                setOnMenuItemClickListener { onFilterSelected(group.items[it.itemId]); true }
                            }.show()
                        }
                    })
                }
            }
        }

    fun loadMoreDelegate(loadNextMatchesData: () -> Unit) =
        adapterDelegateViewBinding<LoadMoreItem, Any, ViewBinding>(
            { _, parent ->
                textRow(parent).apply {
                    setText(StringsR.string.load_more)
                    // Set once at creation; the item holds no data, so the bind block is empty.
                    setOnClickListener { loadNextMatchesData() }
                }.asBinding()
            }
        ) {}

    fun loadingDelegate() = progressRowDelegate<MatchesLoadingItem>(ViewGroup.LayoutParams.WRAP_CONTENT)
}
