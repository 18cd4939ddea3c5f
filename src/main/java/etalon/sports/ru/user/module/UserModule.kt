/*
 * These are three Koin modules for the user feature. One holds presenter factories that take their
 * view as a runtime parameter, one holds the Retrofit-made API singletons, and one holds the
 * UserRepository singleton. The data module needs a Retrofit definition elsewhere in the graph.
 */
package etalon.sports.ru.user.module

import etalon.sports.ru.feed.api.FeedApi
import etalon.sports.ru.user.UserPresenter
import etalon.sports.ru.user.UserRepository
import etalon.sports.ru.user.UserView
import etalon.sports.ru.user.api.UserApi
import etalon.sports.ru.user.ui.authorized.AuthorizedPresenter
import etalon.sports.ru.user.ui.authorized.AuthorizedView
import etalon.sports.ru.user.ui.location.CountrySelectPresenter
import etalon.sports.ru.user.ui.location.CountrySelectView
import org.koin.dsl.module
import retrofit2.Retrofit

/** The user screens' presenters. */
val userModule = module {
    factory { (view: UserView) -> UserPresenter(view, get(), get()) }
    factory { (view: AuthorizedView) -> AuthorizedPresenter(view, get()) }
    // Parameters are taken by position, so parametersOf must pass the current country code first
    // and the view second.
    factory { (current: String?, view: CountrySelectView) -> CountrySelectPresenter(current, view, get()) }
}

val userDataModule = module {
    single { get<Retrofit>().create(UserApi::class.java) }
    single { get<Retrofit>().create(FeedApi::class.java) }
}

val userDomainModule = module {
    single { UserRepository(get()) }
}
