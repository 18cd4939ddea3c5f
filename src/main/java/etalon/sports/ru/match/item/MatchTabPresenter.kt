/*
 * Runs a subclass's loadData on the main scope and sends either the value to show or any thrown
 * exception to showError, with one coroutine per load call.
 */
package etalon.sports.ru.match.item

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Loads what a tab of the match shows and hands it to the tab. */
abstract class MatchTabPresenter<T>(private val view: MatchTabView<T>) {
    private val scope = MainScope()

    protected abstract suspend fun loadData(matchId: String): T

    fun load(matchId: String) {
        scope.launch { runCatching { loadData(matchId) }.fold(view::show, view::showError) }
    }
}
