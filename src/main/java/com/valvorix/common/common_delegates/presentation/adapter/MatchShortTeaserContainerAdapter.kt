/*
 * Feeds the short teaser pager with card items through the single card delegate, which receives
 * the same two click callbacks for every match inside.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel

/**
 * The pages of the short teaser pager, one card each. Setting [items] redraws all pages, which
 * also tells the page indicator the new count.
 */
class MatchShortTeaserContainerAdapter(
    onMatchClick: (matchId: String) -> Unit,
    onMatchFavoriteClick: (matchTeaserUi: MatchShortTeaserUIModel) -> Unit,
) : ListDelegationAdapter<List<Any>>(
    CommonMatchTeaserDelegates.matchShortTeaserCard(onMatchClick, onMatchFavoriteClick),
) {

    override fun setItems(items: List<Any>?) {
        // super runs first so the new list is in place before the redraw; null is passed through
        // to super as given.
        super.setItems(items)
        notifyDataSetChanged()
    }
}
