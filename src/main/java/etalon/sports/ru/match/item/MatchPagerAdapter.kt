/*
 * Feeds a ViewPager from a list of title and fragment pairs that setItems replaces as a whole.
 */
package etalon.sports.ru.match.item

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import etalon.sports.ru.base.ui.LifecycleAwareFragment

/** The match screen's tabs, each a title and its page. */
class MatchPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private var items: List<Pair<String, LifecycleAwareFragment>> = emptyList()

    fun setItems(items: List<Pair<String, LifecycleAwareFragment>>) {
        // Copied so that later changes to the caller's list do not alter the pages, and
        // notifyDataSetChanged then makes the pager refresh.
        this.items = items.toList()
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    /**
     * position must be below getCount, or the list lookup throws.
     */
    override fun getItem(position: Int) = items[position].second

    override fun getPageTitle(position: Int) = items[position].first
}
