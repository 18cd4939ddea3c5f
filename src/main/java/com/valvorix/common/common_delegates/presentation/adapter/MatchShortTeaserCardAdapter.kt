/*
 * Builds the rows inside one short teaser card from a mixed list of match models and ads. Each row
 * goes to the delegate that claims its type: match teasers go to the shared match delegate with
 * the two click callbacks, and TeaserAd rows go to the ad delegate built here. The ad row is
 * assembled in code rather than from a layout, and its delegate finds the image and title by their
 * child position.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.extensions.contextColor
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel

/**
 * The rows of one short teaser card: up to three matches, then the card's ad if it has one.
 */
class MatchShortTeaserCardAdapter(
    onMatchClick: (matchId: String) -> Unit,
    onMatchFavoriteClick: (matchTeaserUi: MatchShortTeaserUIModel) -> Unit,
) : ListDelegationAdapter<List<Any>>(
    CommonMatchTeaserDelegates.matchShortTeaserItem(onMatchClick, onMatchFavoriteClick),
    teaserAdDelegate(),
) {

    /** Replaces every row; a card holds at most four, so no diffing is done. */
    fun submitItems(items: List<Any>) {
        this.items = items
        // Assigning items alone does not redraw; this call makes the RecyclerView rebind every
        // row.
        notifyDataSetChanged()
    }
}

/**
 * The ad row closing a card: its image and title; a click opens the ad's link.
 */
private fun teaserAdDelegate() =
    adapterDelegateViewBinding<TeaserAd, Any, ViewBinding>(
        { _, parent -> teaserAdView(parent).let { view -> ViewBinding { view } } }
    ) {
        // Runs once per created row. The click listener reads item at click time, so it uses
        // whichever ad the row currently shows.
        val row = binding.root as LinearLayout
        // Child 0 is the image and child 1 the title, matching the order in which teaserAdView
        // adds them; reordering either side breaks these casts.
        val image = row.getChildAt(0) as ImageView
        val title = row.getChildAt(1) as TextView
        row.setOnClickListener {
            // Anything thrown while starting the activity, such as no app being able to open the
            // link, is caught and dropped, so the click then does nothing.
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url))) }
        }
        bind {
            image.loadImage(item.imageUrl, R.drawable.ic_team_placeholder)
            title.text = item.title
        }
    }

private fun teaserAdView(parent: ViewGroup): LinearLayout {
    val context = parent.context
    // Sizes are given in dp and multiplied by density. At density 2.0, the padding of 12 becomes
    // 24 px and the image becomes 80 by 80 px.
    val density = context.resources.displayMetrics.density
    return LinearLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (12 * density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.bg_last)
        addView(ImageView(context), LinearLayout.LayoutParams((40 * density).toInt(), (40 * density).toInt()))
        addView(
            TextView(context).apply { setTextColor(context.contextColor(R.color.text_primary)) },
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding },
        )
    }
}
