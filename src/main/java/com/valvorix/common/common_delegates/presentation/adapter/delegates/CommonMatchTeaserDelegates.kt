/*
 * Builds adapterdelegates4 view-binding delegates that show match teasers in a RecyclerView whose
 * item type is Any: a full teaser row, a short teaser row, a card with a nested list of short
 * teasers, and a paging container of short teasers. Each factory inflates its binding once per
 * view holder and does one-time setup in the delegate block (padding, nested adapters, snap
 * helper, some listeners). Per-item work happens in bind, which resets every view that depends on
 * the model so recycled holders do not keep stale state. Click lambdas read `item` when tapped, so
 * they report the model bound at that moment.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.MatchShortTeaserCardBinding
import com.valvorix.common.common_delegates.databinding.MatchShortTeaserContainerBinding
import com.valvorix.common.common_delegates.databinding.MatchShortTeaserItemBinding
import com.valvorix.common.common_delegates.databinding.MatchTeaserItemBinding
import com.valvorix.common.common_delegates.presentation.adapter.MatchShortTeaserCardAdapter
import com.valvorix.common.common_delegates.presentation.adapter.MatchShortTeaserContainerAdapter
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.extensions.applyMargins
import com.valvorix.common.common_ui.presentation.extensions.applyPadding
import com.valvorix.common.common_ui.presentation.extensions.loadFromUrl
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundRes
import com.valvorix.common.common_ui.presentation.extensions.setIconRes
import com.valvorix.common.common_ui.presentation.extensions.setTextColorRes
import com.valvorix.common.common_ui.presentation.extensions.showBackground
import com.valvorix.common.common_ui.presentation.extensions.showOrGone
import com.valvorix.common.common_ui.presentation.extensions.showOrInvisible
import com.valvorix.common.common_ui.presentation.listeners.TeaserScrollListener
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserCardUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserListUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel

/**
 * Holds no fields; each factory call returns a new delegate, and any per-holder state (nested
 * adapters, snap helpers) lives inside that delegate's lambda.
 */
object CommonMatchTeaserDelegates {

    /**
     * Full teaser row for MatchTeaserUIModel. rootContainerPaddingDp is used twice: horizontally
     * here, once per holder, and vertically in styleBackground on each bind, where the background
     * type decides whether top and bottom get it.
     */
    fun matchTeaserItem(
        onMatchClick: (matchId: String) -> Unit,
        onFavoriteClick: (matchTeaserUi: MatchTeaserUIModel) -> Unit,
        rootContainerPaddingDp: Int = 0,
    ) =
        adapterDelegateViewBinding<MatchTeaserUIModel, Any, MatchTeaserItemBinding>(
            { layoutInflater, root -> MatchTeaserItemBinding.inflate(layoutInflater, root, false) }
        ) {
            // паддинг справа и слева
            binding.containerWrapper.applyPadding(
                left = rootContainerPaddingDp,
                right = rootContainerPaddingDp,
            )
            // Everything below runs on each bind, so visibility, texts, icons, background and
            // listeners are all rewritten for the current item.
            bind {
                with(binding) {
                    // An empty dateFormatted hides the date view instead of showing a blank line;
                    // the text is still assigned further down.
                    date.showOrGone(item.dateFormatted.isNotEmpty())
                    penaltyScoreContainer.showOrGone(item.isShowPenaltyScore)
                    statusSeparator.showOrGone(item.hasMatchStatus)
                    bettingContainer.showOrGone(item.hasMatchEvents)

                    // The favorite icon is chosen on every bind, so a model whose isFavorite
                    // changed shows the new state as soon as it is rebound.
                    favoriteIcon.setIconRes(
                        if (item.isFavorite)
                            R.drawable.ic_favorite_active
                        else
                            R.drawable.ic_favorite_inactive
                    )

                    // Texts are assigned whatever the visibility flags above say, so hidden views
                    // still hold current values.
                    status.text = item.matchStatus
                    scoreHome.text = item.homeTeamScore
                    scoreAway.text = item.awayTeamScore
                    penaltyHome.text = item.homeTeamPenaltyScore
                    penaltyAway.text = item.awayTeamPenaltyScore
                    date.text = item.dateFormatted
                    teamHomeName.text = item.homeTeamName
                    teamAwayName.text = item.awayTeamName
                    bettingValueFirst.text = item.homeOdd
                    bettingValueRepeat.text = item.drawOdd
                    bettingValueSecond.text = item.awayOdd

                    // Both team icons fall back to the same placeholder drawable, which loadImage
                    // receives alongside the icon value.
                    teamHomeIcon.loadImage(
                        item.homeTeamIcon,
                        R.drawable.ic_team_placeholder
                    )

                    teamAwayIcon.loadImage(
                        item.awayTeamIcon,
                        R.drawable.ic_team_placeholder
                    )

                    // Must run on every bind because the vertical padding and container drawable
                    // depend on item.backgroundMainType, which can differ between items sharing a
                    // recycled holder.
                    styleBackground(item.backgroundMainType, rootContainerPaddingDp)

                    // styleStatus decides whether the scores are visible, overriding nothing set
                    // above, since no earlier line touches scoreHome or scoreAway visibility.
                    styleStatus(
                        statusType = item.matchStatusType,
                        binding = this,
                    )

                    // Listeners are replaced on each bind; the lambdas still read `item` at click
                    // time, so they report the model currently bound.
                    container.setOnClickListener {
                        onMatchClick(item.matchId)
                    }
                    favoriteIcon.setOnClickListener {
                        onFavoriteClick(item)
                    }
                }
            }
        }

    /**
     * Sets vertical outer padding and the container drawable from the background type. With
     * padding 8: ROUNDED gives top 8 and bottom 8, TOP_ROUNDED gives top 8 and bottom 0,
     * BOTTOM_ROUNDED gives top 0 and bottom 8, FLAT gives 0 and 0.
     */
    private fun MatchTeaserItemBinding.styleBackground(type: BackgroundMainType, padding: Int) {
        // The wrapper gets its background from the type first; the branches below then set the
        // inner container's drawable separately.
        this.containerWrapper.showBackground(type)

        when (type) {
            BackgroundMainType.ROUNDED -> {
                this.containerWrapper.applyPadding(top = padding, bottom = padding)
                this.container.setBackgroundResource(R.drawable.bg_main_rounded)
            }

            BackgroundMainType.TOP_ROUNDED -> {
                this.containerWrapper.applyPadding(top = padding, bottom = 0)
                this.container.setBackgroundResource(R.drawable.bg_main_top_rounded)
            }

            BackgroundMainType.BOTTOM_ROUNDED -> {
                this.containerWrapper.applyPadding(top = 0, bottom = padding)
                this.container.setBackgroundResource(R.drawable.bg_main_bottom_rounded)
            }

            BackgroundMainType.FLAT -> {
                this.containerWrapper.applyPadding(top = 0, bottom = 0)
                this.container.setBackgroundResource(R.drawable.bg_flat)
            }
        }

        // Called with the extension's default arguments after the branch, so the container's own
        // padding is reset the same way for every type.
        this.container.applyPadding()
    }

    /**
     * Three visual groups. FINISHED and LIVE show both scores with the divider icon and differ
     * only in colours. FUTURE, POSTPONED, CANCELED and ABANDONED hide both scores, show the
     * pending icon and use the default score background for both containers.
     */
    private fun styleStatus(statusType: MatchTeaserUIModel.StatusType, binding: MatchTeaserItemBinding) {
        when (statusType) {
            MatchTeaserUIModel.StatusType.FINISHED -> {
                binding.scoreCentralIcon.setImageResource(R.drawable.ic_score_divider)
                binding.status.setTextColorRes(R.color.status_text)
                binding.scoreContainer.setBackgroundRes(R.color.finished_score_background)
                binding.penaltyScoreContainer.setBackgroundRes(R.color.finished_penalty_background)
                binding.scoreAway.showOrGone(true)
                binding.scoreHome.showOrGone(true)
            }

            MatchTeaserUIModel.StatusType.FUTURE,
            MatchTeaserUIModel.StatusType.POSTPONED,
            MatchTeaserUIModel.StatusType.CANCELED,
            MatchTeaserUIModel.StatusType.ABANDONED -> {
                binding.scoreCentralIcon.setIconRes(R.drawable.ic_score_pending)
                binding.status.setTextColorRes(R.color.status_text)
                binding.scoreContainer.setBackgroundRes(R.color.default_score_background)
                binding.penaltyScoreContainer.setBackgroundRes(R.color.default_score_background)
                binding.scoreAway.showOrGone(false)
                binding.scoreHome.showOrGone(false)
            }

            MatchTeaserUIModel.StatusType.LIVE -> {
                binding.scoreCentralIcon.setImageResource(R.drawable.ic_score_divider)
                binding.status.setTextColorRes(R.color.live_status_text)
                binding.scoreContainer.setBackgroundRes(R.color.live_score_background)
                binding.penaltyScoreContainer.setBackgroundRes(R.color.live_score_background)
                binding.scoreAway.showOrGone(true)
                binding.scoreHome.showOrGone(true)
            }
        }
    }

    /**
     * Short teaser row. Unlike matchTeaserItem, its click listeners are set once per holder,
     * outside bind, because their lambdas look up `item` only when tapped.
     */
    fun matchShortTeaserItem(
        onMatchClick: (matchId: String) -> Unit,
        onMatchFavoriteClick: (matchTeaserUi: MatchShortTeaserUIModel) -> Unit
    ) =
        adapterDelegateViewBinding<MatchShortTeaserUIModel, Any, MatchShortTeaserItemBinding>(
            { layoutInflater, root ->
                MatchShortTeaserItemBinding.inflate(
                    layoutInflater,
                    root,
                    false
                )
            }
        ) {
            binding.root.setOnClickListener {
                onMatchClick(item.matchId)
            }
            binding.icMatchFavorite.setOnClickListener {
                onMatchFavoriteClick(item)
            }
            bind {
                // Local copy so the rest of bind reads a single snapshot of the bound model.
                val item = item

                // горизонтальные отступы для верстки рекомендованных матчей
                binding.root.applyMargins(
                    left = item.horizontalMargin,
                    right = item.horizontalMargin,
                )
                binding.icMatchFavorite.apply {
                    if (item.isFavorite)
                        setIconRes(R.drawable.ic_favorite_active)
                    else
                        setIconRes(R.drawable.ic_favorite_inactive)
                }
                // Each optional part has its own flag in the model; this delegate does no logic of
                // its own to derive visibility.
                binding.score.showOrGone(item.showScore)
                binding.penalty.showOrGone(item.showPenaltyScore)
                binding.liveMinute.showOrGone(item.showLiveMinute)
                binding.status.showOrInvisible(item.showStatus, false)
                binding.date.showOrGone(item.showDate)

                // заполняем хедер
                binding.status.text = item.statusText
                binding.score.text = item.score
                binding.liveMinute.text = item.liveMinute

                // заполняем аватар+текст  домашней команды
                binding.teamHomeName.text = item.homeTeamName
                // The second part of a team name is filled every time but shown only when
                // showHomeNameSecondPart is set; the away team below follows the same rule.
                binding.teamHomeNameSecond.text = item.homeTeamNameSecond
                binding.teamHomeNameSecond.showOrGone(item.showHomeNameSecondPart)
                binding.teamHomeLogo.loadFromUrl(item.homeTeamIcon, R.drawable.ic_team_placeholder)

                // заполняем аватар+текст  гостевой команды
                binding.teamAwayName.text = item.awayTeamName
                binding.teamAwayNameSecond.text = item.awayTeamNameSecond
                binding.teamAwayNameSecond.showOrGone(item.showAwayNameSecondPart)
                binding.teamAwayLogo.loadFromUrl(item.awayTeamIcon, R.drawable.ic_team_placeholder)

                // заполняем дату и время матча
                binding.date.text = item.date

                // выставляем нужный бэкграунд для позиции элемента
                binding.root.setBackgroundResource(
                    when (item.backgroundType) {
                        BackgroundType.SINGLE -> R.drawable.bg_single
                        BackgroundType.FIRST -> R.drawable.bg_first
                        BackgroundType.LAST -> R.drawable.bg_last
                        BackgroundType.MIDDLE -> R.drawable.bg_flat
                    }
                )
            }
        }

    /**
     * Card holding a horizontal list of short teasers. One MatchShortTeaserCardAdapter is created
     * per view holder and kept for its life; bind only hands it the item's list.
     */
    fun matchShortTeaserCard(
        onMatchClick: (matchId: String) -> Unit,
        onMatchFavoriteClick: (matchTeaserUi: MatchShortTeaserUIModel) -> Unit
    ) =
        adapterDelegateViewBinding<MatchShortTeaserCardUIModel, Any, MatchShortTeaserCardBinding>(
            { layoutInflater, root -> MatchShortTeaserCardBinding.inflate(layoutInflater, root, false) }
        ) {
            val adapter = MatchShortTeaserCardAdapter(onMatchClick, onMatchFavoriteClick)
            // подготавливаем список карточек
            with(binding.recyclerView) {
                // With no item animator, resubmitting a list updates the rows without change
                // animations.
                itemAnimator = null
                this.adapter = adapter
            }
            bind {
                adapter.submitItems(item.items)
            }
        }

    /**
     * Paging container: a PagerSnapHelper, a TeaserScrollListener and the ciTeaser indicator all
     * share one snap helper, so they agree on the current page. Scroll positions reported by the
     * listener are forwarded to scrollTeaserMatchesListener.
     */
    fun matchShortTeaserContainer(
        openMatchListener: (String) -> Unit,
        showAllMatchesListener: (() -> Unit)?,
        scrollTeaserMatchesListener: ((Int) -> Unit),
        onMatchFavoriteClick: (MatchShortTeaserUIModel) -> Unit
    ) =
        adapterDelegateViewBinding<MatchShortTeaserListUIModel, Any, MatchShortTeaserContainerBinding>(
            { layoutInflater, root ->
                MatchShortTeaserContainerBinding.inflate(layoutInflater, root, false)
            }
        ) {
            // Created once per holder and attached below; attaching a second snap helper to the
            // same RecyclerView would not be allowed.
            val snapHelper: SnapHelper = PagerSnapHelper()
            val adapter =
                MatchShortTeaserContainerAdapter(openMatchListener, onMatchFavoriteClick)
            with(binding.recyclerView) {
                this.adapter = adapter
                snapHelper.attachToRecyclerView(this)
                this.addOnScrollListener(
                    TeaserScrollListener(
                        snapHelper,
                        { position -> scrollTeaserMatchesListener(position) }
                    )
                )
            }
            // A null showAllMatchesListener means the button is hidden and gets no click listener;
            // the check runs once per holder, not per bind.
            binding.showAllButton.run {
                this.showOrInvisible(showAllMatchesListener != null, false)
                if (showAllMatchesListener != null) {
                    setOnClickListener {
                        showAllMatchesListener()
                    }
                }
            }
            // The indicator is tied to the same RecyclerView and snap helper, and its observer is
            // registered on the adapter so it follows data changes.
            binding.ciTeaser.run {
                this.attachToRecyclerView(binding.recyclerView, snapHelper)
                adapter.registerAdapterDataObserver(this.adapterDataObserver)
            }
            bind {
                val items = item.items
                // The indicator appears only for two or more pages; with 0 or 1 items it is gone.
                binding.ciTeaser.showOrGone(items.size > 1)
                with(adapter) {
                    // Lists are compared by equality, so rebinding an equal list keeps the current
                    // page. Example: bound [A, B, C] on page 2, rebinding [A, B, C] changes
                    // nothing, while [A, B, D] replaces the items and returns both the list and
                    // the indicator to page 0.
                    if (this.items != items) {
                        this.items = items
                        binding.recyclerView.scrollToPosition(0)
                        binding.ciTeaser.animatePageSelected(0)
                    }
                }
            }
        }

}
