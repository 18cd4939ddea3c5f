/*
 * Fetches the daily-bonus prize list through AdsRepository, parses its JSON with Gson into
 * DailyBonus items, and returns them flagged by their position relative to the current prize day.
 * A day counter in MainPreferences moves forward at most once per calendar day, and only while a
 * non-empty list is built. Popup display is tracked in separate preferences so that it shows once
 * per day. A failed fetch, an error or an empty list yields an empty DailyBonusesModel.
 */
package etalon.sports.ru.ads.betting

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import da.AdsRepository
import an.BonusAction
import etalon.sports.ru.extension.logThrowable
import fa.DailyPrizeEntity
import ga.DailyBonus
import ga.DailyBonusesModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import ul.ContentType
import ul.PrizesResponse
import vi.MainPreferences
import java.util.Calendar

class DailyBonusRepositoryImpl(
    private val adsRepository: AdsRepository,
    private val gson: Gson,
    mainPreferences: MainPreferences
) : DailyBonusRepository {

    // Dates are stored as day of year (Calendar.DAY_OF_YEAR)
    private var lastPrizeOpenedTimeFromPref by mainPreferences.intPreference(
        key = "last_prize_opened_date",
        defaultValue = 0
    )
    /**
     * One-based prize day reached so far; it never grows past the number of bonuses in the list
     * that advanced it.
     */
    private var currentDayFromPref by mainPreferences.intPreference(
        key = "daily_prize_current_day",
        defaultValue = 0
    )
    private var lastShownPopupDateFromPref by mainPreferences.intPreference(
        key = "daily_last_shown_popup_date",
        defaultValue = 0
    )
    /**
     * Prize day saved when the popup was last shown, returned by getPopupDay.
     */
    private var lastShownPopupDay by mainPreferences.intPreference(
        key = "daily_last_shown_popup_day",
        defaultValue = 0
    )

    override fun getPopupDay(): Int = lastShownPopupDay

    override fun markPopupShown(currentPrizeDay: Int): Completable = Completable.fromAction {
        lastShownPopupDateFromPref = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        lastShownPopupDay = currentPrizeDay
    }

    override fun shouldShowPopup(): Maybe<Boolean> = Maybe.fromCallable {
        // DAY_OF_YEAR starts at 1, so the default of 0 makes the popup show on first use.
        lastShownPopupDateFromPref != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    }

    override fun getPrizes(): Maybe<DailyBonusesModel> =
        adsRepository
            .fetchPrizes(
                siteId = adsRepository.siteId(),
                unicController = "12022891",
                contentType = ContentType.DAILY_BONUS
            )
            .map { response ->
                if (!response.isSuccessful) return@map DailyBonusesModel()

                val rawBonuses = mapDailyBonus(response.body())
                // Returning here skips buildModel, so an empty list never advances the day
                // counter.
                if (rawBonuses.isEmpty()) return@map DailyBonusesModel()

                // buildModel writes preferences through updateCurrentDay as a side effect.
                buildModel(rawBonuses, response.body().onClick)
            }
            .onErrorResumeNext { error ->
                error.logThrowable()
                // Errors are logged and replaced, so subscribers never receive onError.
                Maybe.just(DailyBonusesModel())
            }

    private fun buildModel(
        rawBonuses: List<DailyBonus>,
        onClick: ((BonusAction) -> Unit)?
    ): DailyBonusesModel {
        val nextPrizeIndex = updateCurrentDay(rawBonuses)
        val bonuses = markBonuses(rawBonuses, nextPrizeIndex)

        return DailyBonusesModel(
            bonuses = bonuses,
            currentBonusPosition = nextPrizeIndex,
            onClick = onClick
        )
    }

    /**
     * Returns an empty list when the response or its JSON is null or empty, without calling Gson.
     */
    private fun mapDailyBonus(response: PrizesResponse?): List<DailyBonus> {
        if (response?.json().isNullOrEmpty()) return emptyList()

        // The TypeToken keeps the generic element type so Gson builds DailyPrizeEntity objects
        // rather than maps.
        val type = object : TypeToken<List<DailyPrizeEntity>>() {}.type
        val entities: List<DailyPrizeEntity> = gson.fromJson(response?.json(), type)

        return entities.map { prize ->
            DailyBonus(
                id = prize.id(),
                title = prize.title(),
                date = prize.date(),
                imageFileId = prize.imageUrl(),
                description = prize.description(),
                amount = prize.amount(),
                kind = prize.kind(),
                code = prize.code()
            )
        }
    }

    // Advances the prize day once per calendar day, up to the number of bonuses
    private fun updateCurrentDay(rawBonuses: List<DailyBonus>): Int {
        val lastPrizeOpenedTime = lastPrizeOpenedTimeFromPref
        val currentTime = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        var currentDay = currentDayFromPref

        // With a stored day of 2 and five bonuses, the first call on a new day saves and returns
        // 3; later calls that day return 3 unchanged.
        if (currentTime != lastPrizeOpenedTime) {
            if (currentDay < rawBonuses.size) {
                currentDay++
                currentDayFromPref = currentDay
            }
            // The date is saved even at the cap, so repeated calls on the same day change nothing.
            lastPrizeOpenedTimeFromPref = currentTime
        }
        return currentDay
    }

    /**
     * Positions are one-based. With five bonuses, passedCount 3 and currentPosition 3, item 3 is
     * current and also gets isNext and isPrevious, item 4 gets isNext, item 2 gets isPrevious,
     * items 1–3 are available and passed, and items 1–2 are completed.
     */
    override fun markBonuses(
        bonuses: List<DailyBonus>,
        passedCount: Int,
        currentPosition: Int
    ): List<DailyBonus> =
        bonuses.mapIndexed { index, bonus ->
            val isCurrent = index + 1 == currentPosition
            val isPassed = index + 1 <= passedCount
            bonus.copy(
                isNext = isCurrent || index + 1 == currentPosition + 1,
                isPrevious = isCurrent || index + 1 == currentPosition - 1,
                isCurrent = isCurrent,
                isAvailable = isPassed,
                isPassed = isPassed,
                isCompleted = index + 1 < passedCount,
                isLast = index == bonuses.lastIndex,
                isFirst = index == 0
            )
        }
}
