/*
 * Supplies a new RatePresenter for each given view. The second module declares nothing.
 */
package etalon.sports.ru.rate.module

import etalon.sports.ru.rate.RatePresenter
import etalon.sports.ru.rate.RateView
import org.koin.dsl.module

val rateModule = module {
    factory { (view: RateView) -> RatePresenter(view, get()) }
}

val rateRepositoryModule = module { }
