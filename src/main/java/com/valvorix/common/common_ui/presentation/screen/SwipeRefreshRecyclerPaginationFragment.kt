/*
 * Base fragment for paged lists with pull-to-refresh. It sets up the same refresh behaviour as the
 * non-paged version and also attaches a scroll listener that calls the subclass's loadMore. A
 * failed page load can show an indefinite retry snackbar. That snackbar is stored in a field so
 * onDestroyView can dismiss it along with detaching the listeners.
 */
package com.valvorix.common.common_ui.presentation.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_resources.R.color
import com.valvorix.common.common_strings.R.string
import com.valvorix.common.common_ui.R
import com.valvorix.common.common_ui.databinding.FragmentSwipeRefreshWithRecyclerBinding
import com.valvorix.common.common_ui.presentation.extensions.contextColor
import com.valvorix.common.common_ui.presentation.extensions.setVisible
import com.valvorix.common.common_ui.presentation.listeners.PaginationScrollListener

abstract class SwipeRefreshRecyclerPaginationFragment : Fragment(R.layout.fragment_swipe_refresh_with_recycler) {

    protected val viewBinding by viewBinding(FragmentSwipeRefreshWithRecyclerBinding::bind)
    /**
     * One listener instance lives as long as the fragment and is attached to each newly created
     * recycler in onViewCreated.
     */
    private val paginationScrollListener = PaginationScrollListener(::loadMore)
    private var snackbar: Snackbar? = null

    override fun onDestroyView() {
        with(viewBinding) {
            recyclerView.adapter = null
            // Detaching here stops the old recycler from holding a reference to the listener and,
            // through it, to this fragment.
            recyclerView.removeOnScrollListener(paginationScrollListener)
            srlContainer.setOnRefreshListener(null)
        }
        // The retry snackbar is indefinite, so it would stay on screen after the view is gone
        // unless it is dismissed here.
        dismissSnackbar()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSwipeRefresh()
        viewBinding.recyclerView.addOnScrollListener(paginationScrollListener)
    }

    private fun setupSwipeRefresh() {
        viewBinding.srlContainer.run {
            setColorSchemeColors(
                requireContext().contextColor(color.accent)
            )
            setOnRefreshListener(::onRefresh)
        }
    }

    protected abstract fun onRefresh()
    protected abstract fun loadMore()

    protected fun setPaginationLoading(loading: Boolean) {
        // This forwards the flag to the shared scroll listener, so the state carries across view
        // recreation.
        paginationScrollListener.setLoading(loading)
    }

    private fun dismissSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }

    protected fun setRefreshVisible(visible: Boolean) {
        viewBinding.srlContainer.setVisible(visible)
    }

    /**
     * This snackbar is short and is not stored, so dismissSnackbar does not affect it.
     */
    protected fun showError(error: String) {
        Snackbar
            .make(viewBinding.root, error, Snackbar.LENGTH_SHORT)
            .show()
    }

    protected fun showRetrySnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar visible until the user taps retry or it is
        // dismissed.
        snackbar = Snackbar.make(
            viewBinding.root,
            string.load_more_error,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(string.retry) {
            loadMore()
            // Clearing the field after a retry means onDestroyView has nothing left to dismiss.
            snackbar = null
        }
            .setTextColor(requireContext().getColor(color.accent))

        snackbar?.show()
    }
}
