package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Перезагружает избранные матчи и список турниров с матчами в прямом эфире. Игнорирует
 * повторный вызов, если текущая загрузка ещё не завершена.
 *
 * @param forceReload Признак принудительной перезагрузки даже при активной загрузке.
 */
internal suspend fun LiveMatchesViewModel.reloadDataIntent(intent: SimpleSyntax<LiveMatchesScreenState, *>, forceReload: Boolean) {
    // A second reload is dropped while one is in flight, unless forceReload is set, in which case
    // both run and the later result overwrites the earlier one.
    if (intent.state.loading && !forceReload) return
    // Loading state is set before any request starts, so the guard above sees it for the whole
    // reload.
    intent.reduce { stateReducer.reduceReloading(this.state) }
    // Reload from Favorite and Tournaments
    favoriteMatchesInfoInteractor().onSuccessSuspend { reloadFavoriteIds(intent, it) }
    // Only live-state tournaments are requested. Only this call's failure reaches the error state;
    // a failed favorites load leaves the favorite IDs as they were.
    tournamentsWithMatchesInteractor(state = MatchState.MATCH_LIVE)
        .onSuccessSuspend { reloadTournaments(intent, it) }
        .onErrorSuspend { intent.reduce { stateReducer.reduceError(it, this.state) } }
}
