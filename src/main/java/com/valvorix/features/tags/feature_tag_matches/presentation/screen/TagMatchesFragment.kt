/*
 * Shows a tag's matches list. The arguments written by newInstance are read in onAttach to build a
 * factory, which the lazy viewModels delegate uses the first time the view model is read.
 * onViewCreated connects the adapter's callbacks to the view model and renders every item list it
 * emits while the view is at least started. Enum values travel through the Bundle as their names,
 * and a missing tour travels as -1.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerFragment
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.core.core_ads.presentation.AdsDelegatesProvider
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesComponent
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies
import com.valvorix.features.tags.feature_tag_matches.presentation.adapter.TagMatchesAdapter
import kotlinx.coroutines.launch

/**
 * The matches tab of a team's or a tournament's tag page. A season's matches come at once, and the
 * tab has no tag buttons or share link, so it shows no load-more, page retry or tags rows.
 */
class TagMatchesFragment : SwipeRefreshRecyclerFragment() {

    /**
     * This must be set in onAttach before viewModel is first read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory runs only when this fragment has no stored view model. After a configuration
     * change, the existing one, with its original arguments, is reused.
     */
    private val viewModel by viewModels<TagMatchesViewModel<*>> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component is rebuilt on every attach, but it is used only if the factory is asked
        // for a new view model.
        val component = TagMatchesComponent(context.findFeatureDependencies(TagMatchesDependencies::class.java))
        // A fragment created without newInstance has no arguments, and requireArguments then
        // throws IllegalStateException.
        val args = requireArguments()
        // The component returns a TagMatchesViewModel<*> whatever modelClass asks for, so the cast
        // is unchecked.
        viewModelFactory = object : ViewModelProvider.Factory {
            // A missing category becomes an empty string, and valueOf("") throws
            // IllegalArgumentException. A missing time mode stays null. Any negative tour becomes
            // null, so a stored -1 reads back as no tour, while 0 is kept.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = component.viewModel(
                tagId = args.getString(ARG_TAG_ID).orEmpty(),
                tagCategory = TagCategory.valueOf(args.getString(ARG_TAG_CATEGORY).orEmpty()),
                objectId = args.getString(ARG_OBJECT_ID).orEmpty(),
                timeMode = args.getString(ARG_TIME_MODE)?.let(TabMatchesTimeMode::valueOf),
                tour = args.getInt(ARG_TOUR, -1).takeIf { it >= 0 },
            ) as T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading viewModel here creates it on first use. The method references bind to that
        // instance. Both the adapter's retry and the swipe refresh lead to onRetryClick.
        val adapter = TagMatchesAdapter(
            adsDelegatesProvider = AdsDelegatesProvider(),
            adShownListener = viewModel::onAdShown,
            adClickListener = viewModel::onAdClick,
            buttonsSwitcherListener = {},
            onMatchClick = viewModel::onMatchClick,
            retryClickListener = viewModel::onRetryClick,
            loadMoreMatchesListener = {},
            onFilterSelected = { viewModel.onFilterSelected(it) },
            onLoadMoreRetryClick = {},
            shareClickListener = {},
            onFavoriteClick = { viewModel.onFavoriteClick(it) },
        )
        // The layout manager is set before the adapter, so the list can lay out as soon as items
        // arrive.
        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // repeatOnLifecycle stops collecting below STARTED and starts again on return. Since items
        // is mapped from Orbit's state flow, a restart receives the current state at once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collect {
                    // Every emission hides the swipe spinner. After a refresh, the first emission
                    // is the loading state, so the list's own loading row takes over from the
                    // spinner.
                    adapter.items = it
                    hideRefreshIndicator()
                }
            }
        }
    }

    /**
     * A refresh reloads the filters and the matches, just like a retry.
     */
    override fun onRefresh() = viewModel.onRetryClick()

    companion object {
        private const val ARG_TAG_ID = "arg_tag_id"
        private const val ARG_TAG_CATEGORY = "arg_tag_category"
        private const val ARG_OBJECT_ID = "arg_object_id"
        private const val ARG_TIME_MODE = "arg_time_mode"
        private const val ARG_TOUR = "arg_tour"

        // A null tour is stored as -1, and onAttach treats any negative value as none, so a
        // negative tour passed in also reads back as null.
        fun newInstance(tagId: String, tagCategory: TagCategory, objectId: String, timeMode: TabMatchesTimeMode?, tour: Int?) =
            TagMatchesFragment().apply {
                // Enums are stored by name and read back with valueOf, so the names written here
                // must match the constants when they are read.
                arguments = bundleOf(
                    ARG_TAG_ID to tagId,
                    ARG_TAG_CATEGORY to tagCategory.name,
                    ARG_OBJECT_ID to objectId,
                    ARG_TIME_MODE to timeMode?.name,
                    ARG_TOUR to (tour ?: -1),
                )
            }
    }
}
