/*
 * Koin bindings: one Retrofit-created ban API shared app-wide, and a new presenter for each view
 * passed in.
 */
package di

import etalon.sports.ru.bans.feature.api.BansApi
import mvp.BanPresenter
import mvp.BanView
import org.koin.dsl.module
import retrofit2.Retrofit

/** The ban screen's REST API and presenter. */
fun bansModule() = module {
    single { get<Retrofit>().create(BansApi::class.java) }
    factory { (view: BanView) -> BanPresenter(view, get()) }
}
