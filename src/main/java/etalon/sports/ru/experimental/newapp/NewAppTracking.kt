/*
 * Builds a fresh repository and a fresh presenter on every injection; the presenter needs its view
 * passed in as an injection parameter.
 */
package etalon.sports.ru.experimental.newapp

import org.koin.core.module.Module
import org.koin.dsl.module

/** The popup's Koin module, which the screen lists among its own. */
internal object NewAppTracking {
    fun tracker(): Module = module {
        factory<NewAppRepository> { NewAppRepositoryImpl(get(), get()) }
        factory { (view: NewAppView) -> NewAppPresenter(view, get()) }
    }
}
