/*
 * A Koin factory that builds UserPresenter from a UserView passed at runtime.
 */
package etalon.sports.ru.user.module

import etalon.sports.ru.user.UserPresenter
import etalon.sports.ru.user.UserView
import org.koin.dsl.module

val userSessionModule = module {
    factory { (view: UserView) -> UserPresenter(view, get(), get()) }
}

val userRepositoryModule = module { }
