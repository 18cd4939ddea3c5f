/*
 * Shows a tag's table tab as one RecyclerView whose rows are built in code from the view model's
 * render items. TableViewModel is built by TableViewModelFactory from the fragment arguments that
 * newInstance writes. It pushes each TagTableScreenState to render, which swaps the whole item
 * list in the adapter. On every bind the adapter asks itemView for a fresh view that matches the
 * item's type. Clicks on those views go straight back to the view model's intents, which produce
 * the next state. Pull-to-refresh and the error row's retry both call load.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.Sport
import com.valvorix.common.common_models.domain.table.TableTeam
import com.valvorix.common.common_resources.R.color
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.extensions.contextColor
import com.valvorix.common.common_ui.presentation.extensions.observeOrbit
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerFragment
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.Duel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.Round
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersItem
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItem
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTeamItemUIModel
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.tags.feature_tag_table.di.TagTableDependencies
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewConfig
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewModelFactory

/**
 * The table tab of a tag page: the render items of its state in a list, pulled down to reload.
 */
class TableFragment : SwipeRefreshRecyclerFragment() {

    /**
     * Created on first access and kept across configuration changes. The factory gets the app's
     * TagTableDependencies through the context and reads this fragment's arguments from the
     * default creation extras that viewModels passes on.
     */
    private val viewModel by viewModels<TableViewModel> {
        TableViewModelFactory(requireContext().findFeatureDependencies(TagTableDependencies::class.java))
    }

    /**
     * One adapter per fragment instance. Each new recycler gets it in onViewCreated, and it keeps
     * the last item list it was given until render replaces it.
     */
    private val adapter = ItemsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        // States go to render while the view lifecycle is active. The side-effect handler is empty
        // because the container's side-effect type is Nothing.
        observeOrbit(viewModel, viewLifecycleOwner, ::render) {}
    }

    /**
     * Reruns the whole load for the tag's category. Any render with loading false then hides the
     * spinner.
     */
    override fun onRefresh() {
        viewModel.load()
    }

    /**
     * The adapter has no diffing, so every state redraws every row. The refresh indicator is
     * hidden only once state.loading is false, so a pull keeps spinning until the load settles.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun render(state: TagTableScreenState) {
        viewBinding.srlContainer.isEnabled = state.refreshEnabled
        if (!state.loading) hideRefreshIndicator()
        adapter.items = state.renderItems
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds a new view for an item on every bind, choosing by runtime type. Any type not listed
     * gets an empty View, so its position still takes a row.
     */
    private fun itemView(item: Any): View = when (item) {
        is LoaderItem -> ProgressBar(requireContext())
        is ErrorItem -> text(getString(R.string.retry)) { viewModel.load() }
        is EmptyItem -> text(getString(R.string.tag_table_empty))
        is TableFiltersItem -> column(item.filters.map { filter -> HorizontalScrollView(requireContext()).apply { addView(row(filter.map(::chip))) } })
        is TableHeaderItemUIModel -> line(item.positionTitle, item.teamTitle, emptyList(), bold = true)
        is TableHeaderIndicatorsItemUIModel -> line("", "", item.titles, bold = true)
        is TableTeamItemUIModel -> line(item.position, item.name, item.values, item.isHighlighted).apply {
            // The UI model carries only id, name and logo, so the TableTeam is rebuilt from them
            // with the default sport.
            setOnClickListener { viewModel.onTeamClick(TableTeam(item.teamId, item.name, item.logo, Sport.default())) }
        }
        is Round -> row(
            listOf(
                text(if (item.hasPrevious) "<" else "") { viewModel.onPreviousRoundClick() },
                text(item.title),
                text(if (item.hasNext) ">" else "") { viewModel.onNextRoundClick() },
            )
        )
        is Duel -> column(
            listOf(text("${item.homeTeamName}  ${item.homeScore} : ${item.awayScore}  ${item.awayTeamName}") { viewModel.onDuelClick(item.id, !item.isExpanded) }) +
                item.matches.filter { item.isExpanded }.map { text("${it.date}  ${it.score}") }
        )
        else -> View(requireContext())
    }

    /**
     * Every chip forwards its item to onFilterClick. Only the selected one is drawn bold in the
     * accent colour.
     */
    private fun chip(item: TableItem) = text(item.name) { viewModel.onFilterClick(item) }.apply {
        if (item.isSelected) {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(requireContext().contextColor(color.accent))
        }
    }

    /**
     * Header, indicator header and team rows all use this layout, so their columns line up. The
     * position cell is 28dp, each value cell 34dp, and the name takes what is left. bold is
     * applied to every text child, and team rows pass isHighlighted for it.
     */
    private fun line(position: String, name: String, values: List<String>, bold: Boolean) = row(
        listOf(
            cell(position, WIDTH_POSITION),
            text(name).apply {
                // Zero width with weight 1 makes the name absorb the leftover width. A long name
                // is cut to one line with an ellipsis at the end.
                layoutParams = LinearLayout.LayoutParams(0, WRAP, 1f)
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            },
        ) +
            values.map { cell(it, WIDTH_VALUE) }
    ).apply { children().forEach { if (bold) it.setTypeface(it.typeface, Typeface.BOLD) } }

    /**
     * Converts dp to pixels with the screen density, dropping any fraction. For example, 34dp at
     * density 2.75 gives 93.5, so the cell is 93 px. Horizontal padding is cleared so narrow
     * columns fit their text, and the vertical padding from text is kept.
     */
    private fun cell(value: String, widthDp: Int) = text(value).apply {
        layoutParams = LinearLayout.LayoutParams((widthDp * resources.displayMetrics.density).toInt(), WRAP)
        gravity = Gravity.CENTER
        setPadding(0, paddingTop, 0, paddingBottom)
        isSingleLine = true
        // The float setter takes scaled pixels, so cell text follows the user's font size.
        textSize = CELL_TEXT_SP
    }

    /**
     * Every label gets 8dp padding on all sides. A click listener is set only when onClick is
     * given.
     */
    private fun text(value: String, onClick: (() -> Unit)? = null) = TextView(requireContext()).apply {
        text = value
        val padding = (PADDING * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        onClick?.let { click -> setOnClickListener { click() } }
    }

    private fun row(views: List<View>) = LinearLayout(requireContext()).apply { views.forEach(::addView) }

    private fun column(views: List<View>) = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        views.forEach(::addView)
    }

    /**
     * Keeps only TextView children and skips any other view, so the bold pass touches text alone.
     */
    private fun LinearLayout.children() = (0 until childCount).mapNotNull { getChildAt(it) as? TextView }

    /**
     * Uses one view type: every holder is an empty FrameLayout that is refilled on each bind.
     */
    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply { layoutParams = RecyclerView.LayoutParams(MATCH, WRAP) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as FrameLayout).run {
                // Holders are recycled, so the previous item's view must be removed first. Without
                // this, old rows would stack inside the reused frame.
                removeAllViews()
                addView(itemView(items[position]), FrameLayout.LayoutParams(MATCH, WRAP))
            }
        }
    }

    /**
     * Sizes are in dp except CELL_TEXT_SP, which is in sp. They are converted where used.
     */
    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
        private const val PADDING = 8
        private const val WIDTH_POSITION = 28
        private const val WIDTH_VALUE = 34
        private const val CELL_TEXT_SP = 12f

        /**
         * The category is stored by its enum name, or null when absent. The factory turns it back
         * with TagCategory.valueOf under the same keys.
         */
        fun newInstance(config: TableViewConfig) = TableFragment().apply {
            arguments = bundleOf(
                TableViewModelFactory.ARG_TAG_OBJECT_ID to config.tagObjectId,
                TableViewModelFactory.ARG_TAG_CATEGORY to config.tagCategory?.name,
            )
        }
    }
}
