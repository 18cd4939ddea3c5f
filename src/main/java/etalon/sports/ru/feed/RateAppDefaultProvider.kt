/*
 * Singleton that returns a new RateAppState with NEGATIVE status on each call.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.experimental.rateapp.RateAppState
import etalon.sports.ru.experimental.rateapp.RateAppStatus

object RateAppDefaultProvider : () -> RateAppState {
    override fun invoke(): RateAppState {
        return RateAppState(RateAppStatus.NEGATIVE)
    }
}
