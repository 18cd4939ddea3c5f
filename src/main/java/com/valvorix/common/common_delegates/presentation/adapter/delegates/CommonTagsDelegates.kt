/*
 * Builds the tag row as buttons that are rebuilt on each bind: one per tag, then a share button
 * last.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUIModel

/**
 * A row of tag buttons, the one picked given by its id, and a share button.
 */
data class TagsItem(val id: String, val tags: List<TagUIModel>) : ScreenItem(id)

object CommonTagsDelegates {

    /**
     * Each tag becomes a title and action pair, the share entry is appended, and one button is
     * added per pair. For tags A and B the row reads A, B, Share, and clicking B calls
     * buttonsSwitcherListener with B's id.
     */
    fun tagsDelegate(buttonsSwitcherListener: (String) -> Unit, shareClickListener: () -> Unit) =
        adapterDelegateViewBinding<TagsItem, Any, ViewBinding>(
            { _, parent -> LinearLayout(parent.context).asBinding() }
        ) {
            val row = binding.root as LinearLayout
            bind {
                // Removes the buttons from the previous bind so a recycled row does not repeat
                // them.
                row.removeAllViews()
                (item.tags.map { tag -> tag.title to { buttonsSwitcherListener(tag.id) } } +
                    (context.getString(StringsR.string.share) to shareClickListener)).forEach { (title, onClick) ->
                    row.addView(textRow(row).apply {
                        text = title
                        setBackgroundResource(R.drawable.bg_single)
                        layoutParams = LinearLayout.LayoutParams(-2, -2)
                        setOnClickListener { onClick() }
                    })
                }
            }
        }
}
