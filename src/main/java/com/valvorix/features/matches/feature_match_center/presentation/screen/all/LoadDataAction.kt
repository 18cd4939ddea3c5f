/*
 * Loads the all-matches screen for one date inside an Orbit intent. It reduces the date into
 * state, posts a side effect asking for exclusive content, runs the favorites lookup, then fetches
 * matches for that date and passes success or failure to the matching action class.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.common.common_utils.result_api.onError
import com.valvorix.common.common_utils.result_api.onSuccess
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LoadDataAction(
    private val intent: SimpleSyntax<AllMatchesScreenState, AllMatchesSideEffect>,
    private val model: AllMatchesViewModel,
    private val date: Long,
) {
    suspend operator fun invoke() {
        // The date goes into state first, so every later reduce, including the error path, starts
        // from a state that already carries it.
        intent.reduce { ReduceDateLambda(model, date).reduce(state) }
        intent.postSideEffect(AllMatchesSideEffect.LoadExclusiveContentSync)
        model.favoriteMatchesInfoInteractor().execute().onSuccess(
            LoadDataFavoritesBlock(intent, model)::invoke,
        )
        // onSuccess and onError are chained on the same result, so the matches action handles a
        // success and the error action handles a failure.
        model.tournamentsWithMatchesInteractor().getMatches(date)
            .onSuccess(LoadDataMatchesAction(intent, model)::invoke)
            .onError(LoadDataErrorAction(intent, model)::invoke)
    }
}
