/*
 * Builds each new feed screen state from the previous one plus an event's data, and never mutates
 * the incoming state. applyFeedData assembles the whole list from a page, its matches, best posts,
 * ads and the rate-us flag. The other public methods patch that list in place: they append pages,
 * adjust counters, votes and roles, or toggle favourites inside the match carousel. sortFeed
 * appends a trailing DateComparator item, and finishRefresh and appendFeedPage each drop the last
 * item, so they expect that item or a loader at the end. The three mappers turn raw models into UI
 * items during assembly.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.screen

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.DateComparator
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.SeparatorItem
import com.valvorix.common.common_models.domain.Sport
import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_models.domain.extensions.deepCopy
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.vote.VoteData
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.ads.AdBookmakersWidgetUIMapper
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserListUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rate_us.RateUsItem
import com.valvorix.common.common_utils.extension.findTargetIndex
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedPageModel

/**
 * A stateless reducer: every method returns a copied MainFeedScreenState, and its only fields are
 * the three mappers.
 */
class MainFeedStateReducer(
    private val bestPostsUIMapper: BestPostsUIMapper,
    private val matchShortTeaserUIMapper: MatchShortTeaserUIMapper,
    private val adBookmakersWidgetUIMapper: AdBookmakersWidgetUIMapper,
) {
    fun applyFeedData(
        screenState: MainFeedScreenState,
        data: FeedDataModel,
        bestPostModels: List<ScreenItem>,
    ): MainFeedScreenState {
        // Posts take the screen's current userRoles before assembly, so rebuilt posts keep the
        // roles already known to the screen; other item types pass through unchanged.
        val pageWithRoles = data.page.copy(
            items = data.page.items.map { item ->
                if (item is Post) {
                    item.copy(userRoles = screenState.userRoles)
                } else {
                    item
                }
            },
        )
        val state = data.copy(page = pageWithRoles)
        val feedItems = buildFeedItems(
            bestPostModels = bestPostModels,
            data = state,
            favoriteIds = screenState.favoriteMatchIds,
        )
        // A null nextCursor means the last page has arrived, so isFeedLoaded and hasNextPage are
        // always opposite here. A page with no sport falls back to Sport.default().
        return screenState.copy(
            isLoading = false,
            isEmpty = data.page.isEmpty,
            isFeedLoaded = data.page.nextCursor == null,
            hasNextPage = data.page.nextCursor != null,
            items = feedItems,
            sport = data.page.sport ?: Sport.default(),
            teamFilters = data.page.tags,
            matches = data.matches,
        )
    }

    /**
     * Each call inserts a new widget item after the first separator and leaves any widget items
     * already in the list in place. adsWidgets stores the raw list even when the mapper yields
     * nothing.
     */
    fun withAdsWidget(screenState: MainFeedScreenState, widget: List<ScreenItem>) =
        screenState.copy(
            items = injectAdsWidget(screenState.items, widget),
            adsWidgets = widget,
        )

    /**
     * Rebuilds every teaser list from the stored matches and favourites. If the mapper returns
     * null or no items, the old list item is kept, but teaserAd is stored either way.
     */
    fun updateMatchTeasers(screenState: MainFeedScreenState, teaserAd: TeaserAd?) =
        screenState.copy(
            items = screenState.items.map { oldItem ->
                if (oldItem is MatchShortTeaserListUIModel) {
                    matchShortTeaserUIMapper.createTeaserModel(
                        matches = screenState.matches,
                        teaserAd = teaserAd,
                        favoriteMatchesIds = screenState.favoriteMatchIds,
                    )?.items?.takeIf { it.isNotEmpty() }?.let { items ->
                        oldItem.deepCopy().copy(items = items)
                    } ?: oldItem
                } else {
                    oldItem
                }
            },
            teaserAd = teaserAd,
        )

    fun finishRefresh(screenState: MainFeedScreenState): MainFeedScreenState {
        val items = screenState.items.toMutableList()
        // Drops the trailing item that sortFeed or a loader left at the end. On an empty list,
        // removeLast throws NoSuchElementException.
        items.removeLast()
        return screenState.copy(
            isLoading = false,
            isRefreshing = false,
            isFeedLoaded = true,
            hasNextPage = true,
            items = items,
        )
    }

    fun appendFeedPage(
        screenState: MainFeedScreenState,
        dataModel: FeedPageModel,
    ): MainFeedScreenState {
        val isEmpty = dataModel.isEmpty
        val hasNextPage = dataModel.nextCursor != null
        val items = screenState.items.toMutableList()
        // Replaces the trailing placeholder with the new page. For example, [A, B, loader] plus
        // page [C, D] gives [A, B, C, D]. An empty list here throws.
        items.removeLast()
        items.addAll(dataModel.items)
        return screenState.copy(
            isLoading = false,
            isRefreshing = false,
            isEmpty = isEmpty,
            isFeedLoaded = true,
            hasNextPage = hasNextPage,
            items = items,
        )
    }

    fun incrementCommentsCount(
        id: String,
        contentType: ContentType,
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        // POST matches only Post items, and any other content type matches only News items. Only
        // the first item with the id is updated, so duplicates further down keep their old count.
        val isPost = contentType == ContentType.POST
        val items = state.items.toMutableList()
        val targetIndex = items.indexOfFirst {
            when {
                isPost -> it is Post && it.id == id
                else -> it is News && it.id == id
            }
        }
        if (targetIndex != -1) {
            when (items[targetIndex]) {
                is Post -> (items[targetIndex] as Post).let {
                    items[targetIndex] = it.copy(commentsCount = it.commentsCount + 1)
                }

                is News -> (items[targetIndex] as News).let {
                    items[targetIndex] = it.copy(commentsCount = it.commentsCount + 1)
                }

                else -> {}
            }
        }
        return state.copy(items = items)
    }

    fun setFavoriteMatchIds(
        state: MainFeedScreenState,
        favoriteMatchDataModels: List<FavoriteMatch>,
    ): MainFeedScreenState {
        // Replaces the whole set, and duplicate match ids collapse. Carousel items are not
        // touched, so their isFavorite flags keep their previous values until updateMatchTeasers
        // runs.
        val ids = favoriteMatchDataModels.map { it.matchId }.toSet()
        return state.copy(
            favoriteMatchIds = ids,
        )
    }

    /**
     * The id is added to the set even when no carousel exists, and adding an id already present
     * changes nothing.
     */
    fun markMatchFavorite(state: MainFeedScreenState, matchId: String): MainFeedScreenState {
        var updated = state.copy(
            favoriteMatchIds = state.favoriteMatchIds + matchId,
        )
        // Only the first teaser list is rebuilt, and every MatchShortTeaserListUIModel in the list
        // is then replaced by that rebuilt copy. Inside it, only MatchShortTeaserUIModel entries
        // with this matchId are deep-copied and flagged, and all other entries are reused.
        state.items.firstOrNull { it is MatchShortTeaserListUIModel }
            ?.let {
                (it as? MatchShortTeaserListUIModel)?.let { teaserModel ->
                    teaserModel.copy(items = teaserModel.items.map { innerCarousel ->
                        innerCarousel.copy(items = innerCarousel.items.map { it ->
                            when (it) {
                                is MatchShortTeaserUIModel -> {
                                    if (it.matchId == matchId) {
                                        with(it.deepCopy()) {
                                            copy(isFavorite = true)
                                        }
                                    } else {
                                        it
                                    }
                                }

                                else -> it
                            }
                        })
                    })
                }
            }?.let { teasers ->
                updated = updated.copy(items = updated.items.map {
                    when (it) {
                        is MatchShortTeaserListUIModel -> teasers
                        else -> it
                    }
                })
            }
        return updated
    }

    /**
     * Mirror of markMatchFavorite: removes the id from the set, and removing an absent id is a
     * no-op. It then clears isFavorite on matching teasers in the first carousel.
     */
    fun unmarkMatchFavorite(state: MainFeedScreenState, matchId: String): MainFeedScreenState {
        var updated = state.copy(
            favoriteMatchIds = state.favoriteMatchIds - matchId,
        )
        // As in markMatchFavorite, the first teaser list is rebuilt and then substituted for every
        // teaser list item in the state.
        state.items.firstOrNull { it is MatchShortTeaserListUIModel }
            ?.let {
                (it as? MatchShortTeaserListUIModel)?.let { teaserModel ->
                    teaserModel.copy(items = teaserModel.items.map { innerCarousel ->
                        innerCarousel.copy(items = innerCarousel.items.map { it ->
                            when (it) {
                                is MatchShortTeaserUIModel -> {
                                    if (it.matchId == matchId) {
                                        with(it.deepCopy()) {
                                            copy(isFavorite = false)
                                        }
                                    } else {
                                        it
                                    }
                                }

                                else -> it
                            }
                        })
                    })
                }
            }?.let { teasers ->
                updated = updated.copy(items = updated.items.map {
                    when (it) {
                        is MatchShortTeaserListUIModel -> teasers
                        else -> it
                    }
                })
            }
        return updated
    }

    /**
     * The whole list becomes a single ErrorItem. hasNextPage stays true, unlike the loading state.
     */
    fun showErrorState(screenState: MainFeedScreenState) =
        screenState.copy(
            isLoading = false,
            isEmpty = false,
            isFeedLoaded = false,
            hasNextPage = true,
            items = listOf(ErrorItem()),
        )

    /**
     * By default, shows four loader placeholders and records the load start time in
     * lastLoadTimeMs.
     */
    fun getReloadDataProgressState(
        screenState: MainFeedScreenState,
        loaders: List<ScreenItem> = listOf(LoaderItem(), LoaderItem(), LoaderItem(), LoaderItem()),
    ) = screenState.copy(
        isLoading = true,
        isEmpty = false,
        isFeedLoaded = false,
        hasNextPage = false,
        items = loaders,
        lastLoadTimeMs = System.currentTimeMillis(),
    )

    /**
     * Sets the loading and refreshing flags and appends a DateComparator as a trailing item.
     * finishRefresh or appendFeedPage later removes that last item.
     */
    fun sortFeed(screenState: MainFeedScreenState) =
        screenState.copy(
            isLoading = true,
            isRefreshing = true,
            isFeedLoaded = false,
            hasNextPage = false,
            items = screenState.items + DateComparator(),
        )

    /**
     * Every Post whose id equals postId is replaced by a deep copy with an adjusted count. For
     * example, count 10, amount 2 and VOTE_DOWN give 8. Any other result keeps the count but still
     * produces a copy.
     */
    fun applyVote(state: MainFeedScreenState, data: VoteData): MainFeedScreenState {
        val updateList = mutableListOf<ScreenItem>()
        state.items.forEach {
            when (it) {
                is Post -> {
                    if (it.id == data.postId) {
                        val newRatingValue = when (data.result) {
                            VoteResult.VOTE_UP -> it.rating.count + data.amount
                            VoteResult.VOTE_DOWN -> it.rating.count - data.amount
                            else -> it.rating.count
                        }
                        updateList.add(
                            it.deepCopy().copy(
                                rating = it.rating.copy(
                                    count = newRatingValue,
                                ),
                            ),
                        )
                    } else {
                        updateList.add(it)
                    }
                }

                else -> {
                    updateList.add(it)
                }
            }
        }
        return state.copy(items = updateList)
    }

    /**
     * Each Post is deep-copied before its roles are set. The roles are also stored on the state,
     * so later applyFeedData calls apply them to new posts.
     */
    fun applyUserRoles(state: MainFeedScreenState, userRoles: Set<String>): MainFeedScreenState {
        val updatedItems = state.items.map { item ->
            if (item is Post) {
                item.deepCopy().copy(userRoles = userRoles)
            } else {
                item
            }
        }
        return state.copy(items = updatedItems, userRoles = userRoles)
    }

    /**
     * Removes every Post with this id; a News item sharing the id stays.
     */
    fun removePost(state: MainFeedScreenState, id: String): MainFeedScreenState =
        state.copy(items = state.items.filter { !(it is Post && it.id == id) })

    /**
     * Removes only the rate-us item. The spacer that assembleFeed placed after it remains in the
     * list.
     */
    fun removeRateUsItem(state: MainFeedScreenState): MainFeedScreenState =
        state.copy(items = state.items.filter { it !is RateUsItem })

    private fun buildFeedItems(
        bestPostModels: List<ScreenItem>,
        data: FeedDataModel,
        favoriteIds: Set<String>?,
    ): List<ScreenItem> {
        // The rate-us item is included only when the data's showRateUs flag is set.
        val rateAppItem: RateUsItem? = if (data.showRateUs) RateUsItem else null
        val matchesCarousel = buildMatchTeaser(
            list = data.matches,
            teaserAd = data.teaserAd,
            favoriteIds = favoriteIds,
        )
        val posts = injectBestPostsToMainFeed(data.page.items, bestPostModels)
        return assembleFeed(
            rateAppItem = rateAppItem,
            matchesCarousel = matchesCarousel,
            adsWidget = data.adsWidgets,
            posts = posts,
        )
    }

    /**
     * Null matches produce no carousel, while an empty list is still passed to the mapper, which
     * may return null.
     */
    private fun buildMatchTeaser(
        list: List<Match>?,
        teaserAd: TeaserAd?,
        favoriteIds: Set<String>?,
    ): ScreenItem? = list?.let {
        matchShortTeaserUIMapper.createTeaserModel(
            matches = list,
            teaserAd = teaserAd,
            favoriteMatchesIds = favoriteIds,
        )
    }

    /**
     * Only Post and News entries count toward the insertion point. With no best posts, or when
     * findTargetIndex returns -1, the list is returned unchanged.
     */
    private fun injectBestPostsToMainFeed(
        list: List<ScreenItem>,
        bestPosts: List<ScreenItem>,
    ): List<ScreenItem> =
        if (bestPosts.isEmpty()) {
            list
        } else {
            // best posts go right after the fourth matching feed entry
            val targetIndex = list.findTargetIndex(4) { it is Post || it is News }
                .takeIf { it != -1 } ?: return list
            val newList = list.toMutableList()
            // The mapped best posts start at the slot after the found index; for example, a found
            // index of 5 puts them at index 6.
            newList.addAll(targetIndex + 1, bestPostsUIMapper.mapBestPosts(bestPosts))
            newList
        }

    /**
     * Order matters: the carousel goes to index 0 first, then the widget after the first
     * separator, and then rate-us and its spacer are prepended. For example, posts [Sep, P1] with
     * carousel C, widget W and rate-us give [RateUs, Spacer, C, Sep, W, P1].
     */
    private fun assembleFeed(
        rateAppItem: ScreenItem?,
        matchesCarousel: ScreenItem?,
        adsWidget: List<ScreenItem>,
        posts: List<ScreenItem>,
    ): List<ScreenItem> {
        val itemsWithTopItems = matchesCarousel?.let { posts.toMutableList().apply { add(0, it) } }
            ?: posts
        val feedWithWidget = injectAdsWidget(itemsWithTopItems, adsWidget)
        return when (rateAppItem) {
            null -> feedWithWidget
            else -> buildList {
                add(rateAppItem)
                // An 8-unit spacer with a fixed id sits between rate-us and the rest of the feed.
                add(SpacerItem(rateAppBottomOffsetItemId, 8))
                addAll(feedWithWidget)
            }
        }
    }

    private fun injectAdsWidget(
        list: List<ScreenItem>,
        widget: List<ScreenItem>,
    ): List<ScreenItem> {
        // If the mapper yields no widget item, the same list instance is returned untouched.
        val widgetItem = adBookmakersWidgetUIMapper.mapWidget(widget) ?: return list
        val newList = list.toMutableList()
        val indexOfDate = newList.indexOfFirst { it is SeparatorItem }
        // Only the first SeparatorItem receives the widget. With no separator, a copy of the list
        // is returned without any widget.
        if (indexOfDate != -1) newList.add(indexOfDate + 1, widgetItem)
        return newList
    }

    companion object {
        /**
         * Fixed id for the spacer under rate-us, so only one spacer with this id is created per
         * assembly.
         */
        private const val rateAppBottomOffsetItemId = "rate_us_bottom_offset_item_id"
    }
}
