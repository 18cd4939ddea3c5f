/*
 * Predicate that is true only for RateAppState items and false for any other object.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.experimental.rateapp.RateAppState

object EligibleItemChecker : (Any) -> Boolean {
    override fun invoke(p: Any): Boolean {
        return p is RateAppState
    }
}
