/*
 * Hosts the match teaser strip in a RecyclerView under a retry panel and builds its view model
 * from the tag id argument. Each state published by ClubFeedHeaderViewModel redraws the whole
 * list. Clicks and favourites go straight to the view model, while scrolls first get a direction
 * from the last position seen.
 */
package com.valvorix.features.clubs.club_feed.presentation.header

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valvorix.common.common_delegates.databinding.CommonLoadingBinding
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_ui.presentation.extensions.observeOrbit
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import com.valvorix.features.clubs.club_feed.presentation.header.view_model.ClubFeedHeaderViewModel
import com.valvorix.features.clubs.club_feed.presentation.header.view_model.ClubFeedHeaderViewModelFactory
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies

/**
 * The header of a club's tag page: the strip of the club's recent and next matches.
 */
class ClubFeedHeaderFragment : Fragment() {

    /**
     * Set in onAttach; the viewModels lambda below reads it only when viewModel is first used,
     * which comes later.
     */
    private lateinit var viewModelFactory: ClubFeedHeaderViewModelFactory
    private val viewModel by viewModels<ClubFeedHeaderViewModel> { viewModelFactory }

    /**
     * Lazy, so the adapter and the viewModel references it binds are made after onAttach. Its one
     * delegate draws a single item, the whole teaser list model.
     */
    private val adapter by lazy {
        ListDelegationAdapter<List<Any>>(
            CommonMatchTeaserDelegates.matchShortTeaserContainer(
                viewModel::openMatch,
                viewModel::openMatchCenter,
                ::onTeaserScroll,
                viewModel::onFavoriteClick,
            ),
        )
    }
    /**
     * The last teaser position seen, starting at 0. It lives on the fragment, so a recreated view
     * keeps comparing with the old value.
     */
    private var teaserPosition = 0
    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view's binding.
     */
    private var retry: CommonLoadingBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = ClubFeedHeaderViewModelFactory(
            requireArguments().getString(ARG_TAG_ID).orEmpty(),
            context.findFeatureDependencies(TagsHeaderDependencies::class.java),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
            })
            // Added to the frame after the RecyclerView, so a visible retry panel is drawn over
            // the list.
            retry = CommonLoadingBinding.inflate(inflater, this, true).apply {
                btnRetry.setOnClickListener { viewModel.loadTeaser() }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeOrbit(viewModel, viewLifecycleOwner, ::render) {}
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        retry = null
    }

    private fun render(state: ClubFeedHeaderState) {
        // Example: an error while old items are shown keeps the list and hides retry; retry
        // appears only with an error and no items.
        retry?.root?.isVisible = state.error != null && state.renderItems == null
        // A null renderItems gives an empty list, so nothing is drawn.
        adapter.items = listOfNotNull(state.renderItems)
        adapter.notifyDataSetChanged()
    }

    /**
     * Example: with a last position of 2, a new position of 3 sends true, and 1 or 2 sends false.
     */
    private fun onTeaserScroll(position: Int) {
        viewModel.onTeaserScroll(position > teaserPosition)
        teaserPosition = position
    }

    companion object {
        private const val ARG_TAG_ID = "arg_tag_id"

        fun newInstance(tagId: String) = ClubFeedHeaderFragment().apply { arguments = bundleOf(ARG_TAG_ID to tagId) }
    }
}
