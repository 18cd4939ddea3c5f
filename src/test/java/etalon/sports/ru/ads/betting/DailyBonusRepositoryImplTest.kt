/*
 * Checks that DailyBonusRepository moves on to the next prize only once a new day has begun since
 * the last prize was opened. Before each test the betting Koin module is loaded with API_ROOT set
 * to the StubServer's REST root. The repository and MainPreferences are then taken from Koin, so
 * both use that wiring.
 */
package etalon.sports.ru.ads.betting

import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.betting.module.bettingModule
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import vi.MainPreferences

@RunWith(RobolectricTestRunner::class)
class DailyBonusRepositoryImplTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(listOf(bettingModule, module { single(API_ROOT) { server.restRoot } }))

    @Test
    fun eachNewDayOpensTheNextPrizeOfTheAdServer() {
        val repository = get<DailyBonusRepository>(DailyBonusRepository::class.java)
        // A property delegate over the stored int, so assigning lastOpened writes the preference
        // the repository reads, with 0 as the default.
        var lastOpened by get<MainPreferences>(MainPreferences::class.java).intPreference("last_prize_opened_date", 0)

        // The first call gives seven prizes with the first one current, and a second call on the
        // same day stays at position 1.
        val first = repository.getPrizes().blockingGet()!!
        assertEquals(7, first.bonuses.size)
        assertEquals(1, first.currentBonusPosition)
        assertEquals(listOf(true, false), first.bonuses.take(2).map { it.isCurrent })
        assertEquals(1, repository.getPrizes().blockingGet()!!.currentBonusPosition)

        // Setting the stored day to yesterday's day of year makes the next call advance to
        // position 2.
        lastOpened = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1
        assertEquals(2, repository.getPrizes().blockingGet()!!.currentBonusPosition)
    }
}
