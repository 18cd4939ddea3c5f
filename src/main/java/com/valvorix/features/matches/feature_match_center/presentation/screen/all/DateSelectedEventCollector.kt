/*
 * Reacts to date-selection events: each AnalyticsEvent's data is read as a Long date, which starts
 * a data load for that date and is then reported, formatted, to analytics.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_models.domain.event.Event
import com.valvorix.common.common_models.domain.extensions.castTo
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import kotlinx.coroutines.flow.FlowCollector

internal class DateSelectedEventCollector(private val model: AllMatchesViewModel) : FlowCollector<Event> {
    override suspend fun emit(event: Event) {
        handleEvent(event)
    }

    private suspend fun handleEvent(event: Event) {
        // Only AnalyticsEvent is handled; any other Event type falls through the when and is
        // ignored.
        when (event) {
            is AnalyticsEvent -> {
                model.callLoadData(event.data.castTo<Long>())
                model.analyticsInteractor.onDateSelected(
                    DateTimeUIUtils.formatDate(event.data.castTo<Long>()),
                    true,
                )
            }
        }
    }
}
