/*
 * Row items for the matches list and the delegates that draw them, both as plain text rows. A
 * header's id is built from its title, so each month gets its own id. The empty row always has the
 * same id, and the view model adds at most one.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.adapter.delegates

import com.valvorix.common.common_delegates.presentation.adapter.delegates.textRowDelegate
import com.valvorix.common.common_models.domain.ScreenItem

/** The title over the matches of one month. */
internal data class TagMatchesHeaderItem(val title: String) : ScreenItem("header_$title")

/** Said when no match passes the filters. */
internal data class TagMatchesEmptyItem(val text: String) : ScreenItem("tag_matches_empty_item_id")

internal object TagMatchesDelegates {

    /**
     * The month title is the only text shown.
     */
    fun tagMatchesHeaderDelegate() = textRowDelegate<TagMatchesHeaderItem> { it.title }

    /**
     * The empty-state text comes from resources, set by the view model.
     */
    fun tagMatchesEmptyDelegate() = textRowDelegate<TagMatchesEmptyItem> { it.text }
}
