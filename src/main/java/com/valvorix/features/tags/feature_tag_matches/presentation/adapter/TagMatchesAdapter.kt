/*
 * Builds the list adapter for the tag matches screen. One mixed list of Any items is diffed
 * asynchronously with ListItemDiffCallback, and each item is drawn by the registered delegate that
 * accepts its type. Ads, banners, headers, the empty state, filters, match teasers, tags,
 * progress, error, pagination and retry rows all share this list. The screen therefore changes
 * what is shown only by submitting a new item list.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchesItemsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_ui.presentation.ListItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterItem
import com.valvorix.core.core_ads.presentation.AdsDelegatesProvider
import com.valvorix.features.tags.feature_tag_matches.presentation.adapter.delegates.TagMatchesDelegates

/**
 * Each constructor callback goes straight to the delegate that owns the matching row, and none is
 * kept as adapter state. The favorite callback is adapted so that it receives only the teaser's
 * matchId. AdapterDelegatesManager checks delegates in the order they are added here, so if two
 * delegates could accept the same item, the earlier one wins.
 */
internal class TagMatchesAdapter(
    adsDelegatesProvider: AdsDelegatesProvider,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    buttonsSwitcherListener: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    retryClickListener: () -> Unit,
    loadMoreMatchesListener: () -> Unit,
    onFilterSelected: (FilterItem) -> Unit,
    onLoadMoreRetryClick: (String) -> Unit,
    shareClickListener: () -> Unit,
    onFavoriteClick: (String) -> Unit,
) : AsyncListDifferDelegationAdapter<Any>(
    ListItemDiffCallback(),
    AdapterDelegatesManager(
        adsDelegatesProvider.delegate(adShownListener = adShownListener, adClickListener = adClickListener),
        adsDelegatesProvider.bannerDelegate(),
        TagMatchesDelegates.tagMatchesHeaderDelegate(),
        TagMatchesDelegates.tagMatchesEmptyDelegate(),
        CommonMatchesItemsDelegates.filterDelegate(onFilterSelected = onFilterSelected),
        CommonMatchTeaserDelegates.matchTeaserItem(
            onMatchClick = onMatchClick,
            onFavoriteClick = { onFavoriteClick(it.matchId) },
            rootContainerPaddingDp = 8,
        ),
        CommonMatchesItemsDelegates.loadMoreDelegate(loadNextMatchesData = loadMoreMatchesListener),
        CommonMatchesItemsDelegates.loadingDelegate(),
        CommonTagsDelegates.tagsDelegate(
            buttonsSwitcherListener = buttonsSwitcherListener,
            shareClickListener = shareClickListener
        ),
        CommonDelegates.progressDelegate(),
        CommonDelegates.errorDelegate(retryClickListener = retryClickListener),
        CommonDelegates.paginationDelegate(),
        CommonDelegates.retryDelegate(onLoadMoreRetryClick = onLoadMoreRetryClick),
    ),
)
