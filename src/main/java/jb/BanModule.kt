/*
 * Koin module giving a new BanPresenter for each view passed in.
 */
package jb

import kb.BanPresenter
import kb.BanView
import org.koin.dsl.module

val banModule = module {
    factory { (view: BanView) -> BanPresenter(view) }
}
