/*
 * Registers the ad server's repository and the daily bonus repository as singletons for the
 * screens that load this module.
 */
package etalon.sports.ru.betting.module

import da.AdsApi
import da.AdsRepository
import etalon.sports.ru.ads.betting.DailyBonusRepository
import etalon.sports.ru.ads.betting.DailyBonusRepositoryImpl
import org.koin.dsl.module
import retrofit2.Retrofit

/** What the betting feature gives the screens that load it: the daily bonus of the ad server's prizes. */
val bettingModule = module {
    // Built from the shared Retrofit, so the API keeps that instance's base URL and converters.
    single { AdsRepository(get<Retrofit>().create(AdsApi::class.java)) }
    single<DailyBonusRepository> { DailyBonusRepositoryImpl(get(), get(), get()) }
}
