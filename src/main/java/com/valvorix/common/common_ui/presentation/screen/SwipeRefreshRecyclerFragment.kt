/*
 * Base fragment for screens built on the shared swipe-refresh and recycler layout. onViewCreated
 * styles the refresh spinner and sends each pull gesture to the subclass's onRefresh. Subclasses
 * call hideRefreshIndicator when their reload finishes. onDestroyView drops the adapter and
 * refresh listener before the view goes away.
 */
package com.valvorix.common.common_ui.presentation.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_resources.R.color
import com.valvorix.common.common_ui.R
import com.valvorix.common.common_ui.databinding.FragmentSwipeRefreshWithRecyclerBinding
import com.valvorix.common.common_ui.presentation.extensions.contextColor
import com.valvorix.common.common_ui.presentation.extensions.setVisible

abstract class SwipeRefreshRecyclerFragment : Fragment(R.layout.fragment_swipe_refresh_with_recycler) {

    protected val viewBinding by viewBinding(FragmentSwipeRefreshWithRecyclerBinding::bind)

    override fun onDestroyView() {
        with(viewBinding) {
            // Clearing the adapter lets the recycler release it when the view is destroyed, even
            // though the fragment itself may live on.
            recyclerView.adapter = null
            srlContainer.setOnRefreshListener(null)
        }
        // Cleanup runs before super so the binding still points at the live view.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSwipeRefresh()
    }

    private fun setupSwipeRefresh() {
        viewBinding.srlContainer.run {
            setColorSchemeColors(
                requireContext().contextColor(color.accent)
            )
            // The method reference is bound to this fragment, so the subclass's override runs on
            // every pull.
            setOnRefreshListener(::onRefresh)
        }
    }

    protected abstract fun onRefresh()

    protected fun hideRefreshIndicator() {
        // SwipeRefreshLayout keeps spinning after a pull until isRefreshing is set back to false.
        viewBinding.srlContainer.isRefreshing = false
    }

    protected fun setRefreshVisible(visible: Boolean) {
        viewBinding.srlContainer.setVisible(visible)
    }
}
