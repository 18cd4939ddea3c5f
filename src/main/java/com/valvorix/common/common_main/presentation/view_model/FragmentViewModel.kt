/*
 * Holds what the main fragments call: tab titles go to analytics on each switch, and the match and
 * link given at start are opened through AppNavigator.
 */
package com.valvorix.common.common_main.presentation.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.AppNavigator

/**
 * The main fragments' logic: tab changes are reported, and what the app was opened with is shown
 * over the main screen.
 */
class FragmentViewModel(
    private val analyticsInteractor: AnalyticsInteractor,
    val eventMediator: EventMediator,
    private val navigator: AppNavigator,
) : ViewModel() {

    fun onTabSelected(tab: String) = analyticsInteractor.trackTabSelected(tab)

    fun onOpened(needOpenMatch: Long?, deeplinkUrl: String?) {
        // A match id opens as its decimal text, so 42 becomes "42". With both values set, the
        // match opens before the page.
        needOpenMatch?.let { navigator.openMatch(it.toString()) }
        deeplinkUrl?.let(navigator::openWebPage)
    }
}
