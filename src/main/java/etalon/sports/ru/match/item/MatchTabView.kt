/*
 * Implemented by MatchTabFragment, which rebuilds its rows on either call.
 */
package etalon.sports.ru.match.item

/** A tab of the match screen: shows what its presenter loaded, or why it could not. */
interface MatchTabView<T> {
    fun show(data: T)

    fun showError(throwable: Throwable)
}
