/*
 * Wraps a date so it can be handed to an Orbit reduce as a plain function: the date is fixed when
 * the object is built, while the state is read from the context only when the reducer runs.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class DateReducer(
    private val model: AllMatchesViewModel,
    private val date: Long,
) :
        (SimpleContext<AllMatchesScreenState>) -> AllMatchesScreenState {
    override fun invoke(context: SimpleContext<AllMatchesScreenState>): AllMatchesScreenState =
        context.reduceDate()

    private fun SimpleContext<AllMatchesScreenState>.reduceDate(): AllMatchesScreenState =
        model.stateReducer.withSelectedDate(state, date)
}
