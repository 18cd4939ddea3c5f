/*
 * Registers one shared StandingApi built by Retrofit, and one StandingRepository built over that
 * API and the database's team standing DAO.
 */
package standingmodules

import etalon.sports.ru.standing.StandingRepository
import etalon.sports.ru.standing.api.StandingApi
import etalon.valvorix.com.db_module.AppDatabase
import org.koin.dsl.module
import retrofit2.Retrofit

/** A season's standings: their API and repository. */
object NewsTracker {
    fun create() = module {
        single { get<Retrofit>().create(StandingApi::class.java) }
        single { StandingRepository(get(), get<AppDatabase>().getTeamStandingDao()) }
    }
}
