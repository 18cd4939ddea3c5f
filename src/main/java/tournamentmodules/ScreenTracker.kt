/*
 * Registers one shared SeasonApi built by Retrofit, and one SeasonRepository built over that API
 * and the database's statistic season DAO.
 */
package tournamentmodules

import etalon.sports.ru.season.SeasonRepository
import etalon.sports.ru.season.api.SeasonApi
import etalon.valvorix.com.db_module.AppDatabase
import org.koin.dsl.module
import retrofit2.Retrofit

/** A tournament's seasons: their API and repository. */
object ScreenTracker {
    fun create() = module {
        single { get<Retrofit>().create(SeasonApi::class.java) }
        single { SeasonRepository(get(), get<AppDatabase>().getStatisticSeasonDao()) }
    }
}
