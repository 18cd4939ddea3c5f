/*
 * RxJava contract for daily bonus data. The Maybe calls may complete without a value,
 * markPopupShown completes with none, and markBonuses returns its marked list at once.
 */
package etalon.sports.ru.ads.betting

import ga.DailyBonus
import ga.DailyBonusesModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/** The daily bonus: the ad server's prizes, one more of them open each day, and its popup once a day. */
interface DailyBonusRepository {
    fun getPopupDay(): Int

    fun markPopupShown(currentPrizeDay: Int): Completable

    fun shouldShowPopup(): Maybe<Boolean>

    fun getPrizes(): Maybe<DailyBonusesModel>

    fun markBonuses(bonuses: List<DailyBonus>, passedCount: Int, currentPosition: Int = passedCount): List<DailyBonus>
}
