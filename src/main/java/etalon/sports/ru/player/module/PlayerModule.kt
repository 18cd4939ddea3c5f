/*
 * Koin definitions for the player feature, split over four modules. SquadRepository and
 * SquadViewModel take their PlayerApi, PlayerDao and repository from the other modules here. These
 * modules therefore work only when loaded together, and alongside a module that supplies Retrofit
 * and AppDatabase.
 */
package etalon.sports.ru.player.module

import etalon.sports.ru.player.PlayerPresenter
import etalon.sports.ru.player.PlayerView
import etalon.sports.ru.player.api.PlayerApi
import etalon.sports.ru.player.data.PlayerRepository
import etalon.sports.ru.player.data.SquadRepository
import etalon.sports.ru.player.list.SquadViewModel
import etalon.valvorix.com.db_module.AppDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/** The REST API and the saved players, which the squad and the player screens share. */
val playerModule = module {
    single { get<Retrofit>().create(PlayerApi::class.java) }
    single { get<AppDatabase>().getPlayerDao() }
    // Creates a new presenter on each request, built around the view passed as a parameter.
    factory { (view: PlayerView) -> PlayerPresenter(view, get()) }
}

val playerDataModule = module {
    single { SquadRepository(get(), get()) }
}

val playerListModule = module {
    viewModel { SquadViewModel(get()) }
}

val playerCareerModule = module {
    single { PlayerRepository(get(), get()) }
}
