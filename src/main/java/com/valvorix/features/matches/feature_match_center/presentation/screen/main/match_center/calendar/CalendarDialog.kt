/*
 * Shows a themed bottom sheet that hosts a Compose month calendar and reports the picked date. The
 * mapper builds the calendar state around an anchor date. The anchor is kept in saveable state and
 * moves when the pager reaches an edge page, which rebuilds a window of about a year either side
 * of the new anchor. Picking a day dismisses the sheet and then calls the caller's callback. The
 * private dialog subclass attaches the fragment's lifecycle and saved-state owners when content is
 * set, so the ComposeView is set as content before show is called.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar

import android.content.Context
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.mapper.FullCalendarUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.compose.FullCalendarView

internal class CalendarDialog(private val calendarMapper: FullCalendarUIMapper) {

    fun show(
        selectedDateMs: Long,
        favoriteMatchesDates: List<Long>,
        fragment: MatchCenterMainFragment,
        onDateSelected: (date: Long) -> Unit
    ) {
        // The dialog is created before the content so the selection lambda can capture it and
        // dismiss it.
        val dialog =
            CalendarBottomSheetDialog(
                fragment,
                fragment.requireContext(),
                R.style.BottomSheetDialogTheme
            )

        ComposeView(fragment.requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                // The anchor starts at the selected date and is saveable, so the visible window
                // survives state restoration through the fragment's saved-state registry.
                var anchorDateState by rememberSaveable { mutableLongStateOf(selectedDateMs) }
                // This runs on every recomposition, so writing anchorDateState rebuilds all pages
                // around the new anchor.
                val state = calendarMapper.createState(
                    anchorDateState,
                    selectedDateMs,
                    favoriteMatchesDates
                )
                // remember keeps one lambda instance across recompositions; the sheet is dismissed
                // before the caller receives the date.
                val onDateSelectedRemembered = remember {
                    { date: Long ->
                        dialog.dismiss()
                        onDateSelected(date)
                    }
                }
                // Only the first and last pages re-anchor. For example, swiping to the last page
                // sets the anchor to that month's first day, so the next build covers about a year
                // on both sides of it and the user can keep paging.
                val onPageChanged = { index: Int ->
                    if (index == 0 || index == state.pages.lastIndex) {
                        anchorDateState = state.pages[index].startDateMs
                        Logger.log("pager state $index ${state.pages.lastIndex}")
                    }
                }
                FullCalendarView(
                    state = state,
                    onDateSelected = onDateSelectedRemembered,
                    onPageSelected = onPageChanged
                )
            }
        }.also(dialog::setContentView)
        dialog.show()
    }

    /**
     * The fragment is held so its view lifecycle and saved-state registry can back the Compose
     * content inside the sheet.
     */
    private class CalendarBottomSheetDialog(
        private val fragment: MatchCenterMainFragment,
        context: Context,
        theme: Int
    ) : BottomSheetDialog(context, theme) {
        override fun setContentView(view: View) {
            super.setContentView(view)
            // The dialog's container view is private; attach the fragment's owners to it so Compose content can use them
            BottomSheetDialog::class.java
                .getDeclaredField("container")
                .apply {
                    isAccessible = true
                }
                .get(this)
                .let { it as View }
                .apply {
                    // Compose needs these owners on the view tree; with
                    // DisposeOnDetachedFromWindow the composition is disposed when the
                    // dialog's view leaves the window.
                    setViewTreeLifecycleOwner(fragment.viewLifecycleOwner)
                    // The fragment itself serves as the SavedStateRegistryOwner that
                    // rememberSaveable in the content relies on.
                    setViewTreeSavedStateRegistryOwner(fragment)
                }
        }
    }
}
