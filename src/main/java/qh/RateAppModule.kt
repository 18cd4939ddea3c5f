/*
 * Builds a new RateAppPresenter per request, with the view passed in as a Koin parameter.
 */
package qh

import kh.RateAppPresenter
import kh.RateAppView
import org.koin.dsl.module

val rateAppModule = module {
    factory { (view: RateAppView) -> RateAppPresenter(view, get()) }
}
