/*
 * Supplies list rows shared across screens: full-list and next-page spinners, an error row and a
 * per-page retry row. It also provides a plain text row that other delegate files reuse. Spinner
 * rows and text rows are built in code and wrapped with asBinding, while retry rows inflate
 * CommonLoadingBinding.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.CommonLoadingBinding
import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.extensions.applyPadding
import com.valvorix.common.common_ui.presentation.extensions.contextColor

object ProgressItem : ScreenItem("progress_item_id")

object ErrorItem : ScreenItem("error_item_id")

object PaginationItem : ScreenItem("pagination_item_id")

/** A page that failed to load; [id] names it to the retry listener. */
data class RetryItem(val id: String) : ScreenItem(id)

/**
 * Rows of any list: the whole list loading or failed, and the next page loading or failed.
 */
object CommonDelegates {

    /**
     * The full-list spinner fills the list's height, while paginationDelegate uses WRAP_CONTENT so
     * its spinner sits as one row after the loaded items.
     */
    fun progressDelegate() = progressRowDelegate<ProgressItem>(ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * The clicked ErrorItem is ignored; only the listener is called.
     */
    fun errorDelegate(retryClickListener: () -> Unit) = retryRowDelegate<ErrorItem> { retryClickListener() }

    fun paginationDelegate() = progressRowDelegate<PaginationItem>(ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * Passes the RetryItem's id so the listener knows which page to load again.
     */
    fun retryDelegate(onLoadMoreRetryClick: (String) -> Unit) = retryRowDelegate<RetryItem> { onLoadMoreRetryClick(it.id) }
}

/**
 * reified lets the delegate test each item's type at run time. Nothing is bound per item, so the
 * block is empty.
 */
internal inline fun <reified I : Any> progressRowDelegate(height: Int) =
    adapterDelegateViewBinding<I, Any, ViewBinding>(
        { _, parent ->
            FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                applyPadding(top = 16, bottom = 16)
                // -2 is WRAP_CONTENT for both sides, with the spinner centred in the frame.
                addView(ProgressBar(context), FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            }.asBinding()
        }
    ) {}

internal inline fun <reified I : Any> retryRowDelegate(noinline onRetry: (I) -> Unit) =
    adapterDelegateViewBinding<I, Any, CommonLoadingBinding>(
        { inflater, parent -> CommonLoadingBinding.inflate(inflater, parent, false) }
    ) {
        // Set once per created row but reads item at click time, so a recycled row reports its
        // current item.
        binding.btnRetry.setOnClickListener { onRetry(item) }
    }

/**
 * A row of one line of text, taken from its item by [text].
 */
inline fun <reified I : Any> textRowDelegate(noinline text: (I) -> CharSequence) =
    adapterDelegateViewBinding<I, Any, ViewBinding>({ _, parent -> textRow(parent).asBinding() }) {
        // Runs on every bind, because rows are recycled and must show the new item's text.
        bind { (binding.root as TextView).text = text(item) }
    }

fun textRow(parent: ViewGroup): TextView = TextView(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    applyPadding(left = 16, right = 16, top = 12, bottom = 12)
    setTextColor(context.contextColor(R.color.text_primary))
}

/**
 * Lets a view built in code stand as a ViewBinding whose root is that view.
 */
fun View.asBinding() = ViewBinding { this }
